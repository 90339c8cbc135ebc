/*
 * Binds the four required match-event row views into the holder and nulls them on unbind. A
 * missing id or a view of the wrong type makes the constructor throw with the field's name in the
 * message, and calling unbind twice throws as well.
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

public class EventsAdapter$ViewHolder_ViewBinding<T extends EventsAdapter$ViewHolder> implements Unbinder {
  private T target;

  @UiThread
  public EventsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTeamLogo = Utils.findRequiredViewAsType(source, R.id.team_logo, "field 'mTeamLogo'", ImageView.class);
    target.mEventImage = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'mEventImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTime = null;
    target.mName = null;
    target.mTeamLogo = null;
    target.mEventImage = null;

    this.target = null;
  }
}
