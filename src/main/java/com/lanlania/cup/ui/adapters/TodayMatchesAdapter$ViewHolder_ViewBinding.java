/*
 * Fills the six view fields of a TodayMatchesAdapter row holder from the row view: status, time,
 * both team names and both logos. On unbind it nulls them all, so the holder lets go of those
 * views.
 */
package com.lanlania.cup.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlania.cup.R;
import com.lanlania.cup.ui.widgets.SquareTextView;

public class TodayMatchesAdapter$ViewHolder_ViewBinding<T extends TodayMatchesAdapter.ViewHolder> implements Unbinder {
  private T target;

  @UiThread
  public TodayMatchesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or is bound to a view of another type;
    // the description string names the field in that error.
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", SquareTextView.class);
    target.mTeamHomeName = Utils.findRequiredViewAsType(source, R.id.team_home_name, "field 'mTeamHomeName'", TextView.class);
    target.mTeamAwayName = Utils.findRequiredViewAsType(source, R.id.team_away_name, "field 'mTeamAwayName'", TextView.class);
    target.mTeamHomeLogo = Utils.findRequiredViewAsType(source, R.id.team_home_logo, "field 'mTeamHomeLogo'", ImageView.class);
    target.mTeamAwayLogo = Utils.findRequiredViewAsType(source, R.id.team_away_logo, "field 'mTeamAwayLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatus = null;
    target.mTime = null;
    target.mTeamHomeName = null;
    target.mTeamAwayName = null;
    target.mTeamHomeLogo = null;
    target.mTeamAwayLogo = null;

    this.target = null;
  }
}
