/*
 * Connects ImageViewActivity's toolbar, pager, progress bar and page indicator fields to the views
 * with matching ids. The constructor fails at once if any view is missing or has the wrong type.
 * unbind sets those four fields to null and forgets the activity, so a second unbind throws
 * IllegalStateException.
 */
package com.lanlania.cup.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlania.cup.R;
import com.lanlania.cup.ui.widgets.ZoomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class ImageViewActivity_ViewBinding<T extends ImageViewActivity> implements Unbinder {
    private T target;

    @UiThread
    public ImageViewActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ZoomViewPager.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        // The indicator must be a CirclePageIndicator, because the activity later attaches it to
        // the pager.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mPager = null;
        target.mProgressBar = null;
        target.mIndicator = null;

        this.target = null;
    }
}
