/*
 * Connects DetailActivity's annotated fields to its views and resources. The constructor looks up
 * each view by id in source and fails at once if one is missing or has the wrong type. It then
 * reads the list margin and the column count from resources. unbind clears only the view fields;
 * the two resource values stay set. A binding can be cleared only once.
 */
package com.lanlania.cup.ui.activities;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlania.cup.R;
import com.lanlania.cup.ui.widgets.AspectRatioImageView;

public class DetailActivity_ViewBinding<T extends DetailActivity> implements Unbinder {
    /**
     * Holds the activity until unbind. A null value marks the bindings as already cleared.
     */
    private T target;

    @UiThread
    public DetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field name is used in that error's message.
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", AspectRatioImageView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", CoordinatorLayout.class);
        target.mRelatedRecyclerView = Utils.findRequiredViewAsType(source, R.id.related_recycler_view, "field 'mRelatedRecyclerView'", RecyclerView.class);
        target.mShortCodeRecyclerView = Utils.findRequiredViewAsType(source, R.id.short_code_recycler_view, "field 'mShortCodeRecyclerView'", RecyclerView.class);

        Resources res = source.getResources();
        // getDimensionPixelSize rounds the dimension to whole pixels, so the margin is an integer
        // pixel count.
        target.mListItemMargin = res.getDimensionPixelSize(R.dimen.list_item_margin);
        target.mColumnsCount = res.getInteger(R.integer.columns_count);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mDate = null;
        target.mTitle = null;
        target.mToolbar = null;
        target.mImage = null;
        target.mDescription = null;
        target.mProgressBar = null;
        target.mMainLayout = null;
        target.mRelatedRecyclerView = null;
        target.mShortCodeRecyclerView = null;

        // Dropping the reference is what makes any later unbind call fail.
        this.target = null;
    }
}
