/*
 * Butter Knife binder for CompetitionStandingFragment. The constructor fills the header, spinner,
 * progress bar and list fields from the inflated layout. unbind nulls those four fields and may be
 * called only once.
 */
package com.lanlania.cup.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlania.cup.R;

public class CompetitionStandingFragment_ViewBinding<T extends CompetitionStandingFragment> implements Unbinder {
  private T target;

  @UiThread
  public CompetitionStandingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The header is kept as a plain View, so it is looked up without a type check. It still throws
    // if the id is missing.
    target.mHeader = Utils.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", Spinner.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a target that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these drops the fragment's references to the destroyed views.
    target.mHeader = null;
    target.mSpinner = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
