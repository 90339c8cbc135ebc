/*
 * Fills the post row holder's views from an inflated row and nulls them again on unbind. Every
 * lookup here is optional, so one holder class serves row layouts that leave out some of these
 * views; a missing view leaves its field null, which is why the adapter checks each field before
 * use.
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
import com.lanlania.cup.ui.widgets.AspectRatioImageView;

public class BasePostAdapter$ViewHolder_ViewBinding<T extends BasePostAdapter$ViewHolder> implements Unbinder {
  private T target;

  @UiThread
  public BasePostAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImage = Utils.findOptionalViewAsType(source, R.id.image, "field 'mImage'", AspectRatioImageView.class);
    target.mVideoIcon = Utils.findOptionalViewAsType(source, R.id.video_icon, "field 'mVideoIcon'", ImageView.class);
    target.mCategory = Utils.findOptionalViewAsType(source, R.id.category, "field 'mCategory'", TextView.class);
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findOptionalViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mVideoIcon = null;
    target.mCategory = null;
    target.mTitle = null;
    target.mTime = null;

    this.target = null;
  }
}
