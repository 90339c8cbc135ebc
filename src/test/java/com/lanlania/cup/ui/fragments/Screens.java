/*
 * Test helpers that start MainActivity under Robolectric, open a section by menu id, pick a
 * RecyclerView row and flatten its visible texts into one string to compare; each runs pending
 * main-thread work or layout itself, so its result is ready on return.
 */
package com.lanlania.cup.ui.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.config.ApiTest;
import com.lanlania.cup.R;
import com.lanlania.cup.ui.activities.MainActivity;

import org.robolectric.Robolectric;

/** Test support: the main screen, its sections, list rows and the texts on screen. */
final class Screens {
    static MainActivity startMain() {
        ApiTest.pointAppAtServer();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Fragment open(MainActivity main, int menuId) {
        if (menuId != 0) shadowOf(main).clickMenuItem(menuId);
        // Idling runs the queued fragment transaction so findFragmentById sees the new fragment; a
        // menuId of 0 skips the click and returns the fragment already shown.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition acts only at the next layout, so this measure and layout pass binds the
        // row; if no row gets bound, the itemView access below throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Texts of the shown TextViews under view, each followed by "|". */
    static String texts(View view) {
        // Hidden views add nothing, children included: a visible "A" beside a hidden "B" in one
        // group gives "A|".
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
