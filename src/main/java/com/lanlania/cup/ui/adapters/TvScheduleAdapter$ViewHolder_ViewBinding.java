/*
 * Fills the five view fields of a TvScheduleAdapter row holder from the row view: time, date,
 * channel logo, team name and competition name. On unbind it nulls them.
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

public class TvScheduleAdapter$ViewHolder_ViewBinding<T extends TvScheduleAdapter.ViewHolder> implements Unbinder {
  private T target;

  @UiThread
  public TvScheduleAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or names a view of another type.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mTvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'mTvLogo'", ImageView.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
    target.mCompetitionName = Utils.findRequiredViewAsType(source, R.id.competition_name, "field 'mCompetitionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTime = null;
    target.mDate = null;
    target.mTvLogo = null;
    target.mTeamName = null;
    target.mCompetitionName = null;

    this.target = null;
  }
}
