/*
 * Base class for the app's screens. When the fragment detaches, it checks whether it is going away
 * for good and only then calls releaseResources, which subclasses override to free their loaders.
 * It also supplies defaults that subclasses replace: the title resource, the top-level flag and
 * the toolbar elevation.
 */
package com.lanlania.cup.ui.fragments;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.lanlania.cup.R;
import com.lanlania.cup.repository.api.callbacks.Refreshable;

public abstract class BaseFragment extends Fragment {
    @Override
    public void onDetach() {
        super.onDetach();
        // A nested fragment (one held by a parent's child fragment manager) counts as gone for
        // good when its parent is being removed, even if it is not itself marked as removing.
        boolean parentRemoving = false;
        if (getParentFragment() != null && getParentFragment().isRemoving()) {
            parentRemoving = true;
        }
        // Any other detach leaves resources in place, for example a configuration change where the
        // activity is not finishing.
        if (parentRemoving || isRemoving() || getActivity().isFinishing()) {
            releaseResources();
        }
    }

    void releaseResources() {
        // Called when the fragment goes away for good; subclasses release their resources here.
    }

    /**
     * Skips null entries, so a subclass can pass loaders that were never created. It calls refresh
     * on each of the others.
     */
    static void disposeAll(Refreshable... refreshables) {
        for (int i = 0; i < refreshables.length; i++) {
            Refreshable refreshable = refreshables[i];
            if (refreshable != null) {
                refreshable.refresh();
            }
        }
    }

    public abstract int getItemType();

    public boolean isTopLevel() {
        return false;
    }

    @StringRes
    int getTitleRes() {
        return R.string.app_name_fa;
    }

    /**
     * Final, so subclasses change the title only by overriding getTitleRes. The resource is
     * resolved against the given context.
     */
    public final String getTitle(Context context) {
        return context.getString(getTitleRes());
    }

    /**
     * Returns the toolbar_elevation dimension in whole pixels, widened to float. Subclasses that
     * return 0F show the toolbar without a shadow.
     */
    public float getElevation(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.toolbar_elevation);
    }
}
