/*
 * Fills a ShortCodeAdapter row holder's image and icon fields from the row view, and clears them
 * again on unbind.
 */
package com.lanlania.cup.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlania.cup.R;
import com.lanlania.cup.ui.widgets.AspectRatioImageView;

public class ShortCodeAdapter$ViewHolder_ViewBinding<T extends ShortCodeAdapter.ViewHolder> implements Unbinder {
  private T target;

  @UiThread
  public ShortCodeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is of another type.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", AspectRatioImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIcon = null;
    target.mImage = null;

    this.target = null;
  }
}
