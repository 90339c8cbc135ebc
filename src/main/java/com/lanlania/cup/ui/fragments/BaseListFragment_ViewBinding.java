/*
 * Butter Knife binder for BaseListFragment. The constructor looks up the three views in the
 * inflated layout and reads the item margin from resources into the fragment's fields. unbind
 * clears the view fields and may be called only once.
 */
package com.lanlania.cup.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlania.cup.R;
import com.lanlania.cup.ui.widgets.SwipeLayout;

public class BaseListFragment_ViewBinding<T extends BaseListFragment> implements Unbinder {
  private T target;

  @UiThread
  public BaseListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name goes into that error message.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", TextView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The margin is a plain int, so unbind has nothing to clear for it.
    target.mListItemMargin = source.getResources().getDimensionPixelSize(R.dimen.list_item_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyView = null;
    target.mSwipeLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
