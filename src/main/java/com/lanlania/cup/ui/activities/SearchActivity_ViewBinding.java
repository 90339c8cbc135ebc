/*
 * Binds SearchActivity's views and a dimension resource to its fields from a source view, and
 * clears those view fields again on unbind. The constructor must run on the UI thread before the
 * activity touches the fields, and unbind may run only once.
 */
package com.lanlania.cup.ui.activities;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lapism.searchview.SearchView;
import com.lanlania.cup.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  private T target;

  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

    Resources res = source.getResources();
    target.mListItemMargin = res.getDimensionPixelSize(R.dimen.list_item_margin);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchView = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
