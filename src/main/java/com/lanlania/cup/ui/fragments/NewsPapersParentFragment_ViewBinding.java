/*
 * Butter Knife binder for NewsPapersParentFragment. The constructor fills the tab and pager fields
 * from the inflated layout, and unbind nulls them.
 */
package com.lanlania.cup.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlania.cup.R;

public class NewsPapersParentFragment_ViewBinding<T extends NewsPapersParentFragment> implements Unbinder {
  private T target;

  @UiThread
  public NewsPapersParentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if either id is missing or points to a view of another type.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabs = null;
    target.mViewPager = null;

    this.target = null;
  }
}
