/*
 * Fills the four view fields of a PlayerActivity from an inflated view, looking each one up by id
 * through a required lookup that names the field it is for. unbind clears those fields and drops
 * the target.
 */
package com.lanlania.cup.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer.text.SubtitleLayout;
import com.lanlania.cup.R;

/**
 * Player activity bindings
 *
 * @param <T> activity reference
 */
public class PlayerActivity_ViewBinding<T extends PlayerActivity> implements Unbinder {

    private T target;

    @UiThread
    public PlayerActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", FrameLayout.class);
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mSubtitleLayout = Utils.findRequiredViewAsType(source, R.id.subtitle_layout, "field 'mSubtitleLayout'", SubtitleLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T t = this.target;
        // A null target means unbind has already run, so a repeat call fails instead of passing
        // silently.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");

        t.mRoot = null;
        t.mSurfaceView = null;
        t.mProgressBar = null;
        t.mSubtitleLayout = null;

        this.target = null;
    }
}
