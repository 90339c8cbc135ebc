package com.lanlania.cup.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlania.cup.R;

/**
 * Binds the five standing row views as required lookups. A missing id or a wrong type fails when
 * the holder is created.
 */
public class CompetitionStandingAdapter$ViewHolder_ViewBinding<T extends CompetitionStandingAdapter$ViewHolder> implements Unbinder {
  private T target;

  @UiThread
  public CompetitionStandingAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTeamRank = Utils.findRequiredViewAsType(source, R.id.team_rank, "field 'mTeamRank'", TextView.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
    target.mTeamLogo = Utils.findRequiredViewAsType(source, R.id.team_logo, "field 'mTeamLogo'", ImageView.class);
    target.mTeamPoint = Utils.findRequiredViewAsType(source, R.id.team_point, "field 'mTeamPoint'", TextView.class);
    target.mMatchCount = Utils.findRequiredViewAsType(source, R.id.match_count, "field 'mMatchCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the holder's references to the row views.
    target.mTeamRank = null;
    target.mTeamName = null;
    target.mTeamLogo = null;
    target.mTeamPoint = null;
    target.mMatchCount = null;

    this.target = null;
  }
}
