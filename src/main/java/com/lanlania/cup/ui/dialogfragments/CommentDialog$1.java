package com.lanlania.cup.ui.dialogfragments;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.lanlania.cup.R;
import com.lanlania.cup.helpers.ViewHelper;

/**
 * Sheet state listener. Hidden dismisses the fragment, and every other state fades the background.
 */
final class CommentDialog$1 extends BottomSheetBehavior.BottomSheetCallback {
    final CommentDialog dialog;

    CommentDialog$1(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss();
        } else {
            final int toColor;

            // The dark primary colour is used only when the sheet is expanded right up to the top
            // edge (top 0). Every other state fades to transparent.
            if (newState == BottomSheetBehavior.STATE_EXPANDED && dialog.sheetView.getTop() == 0) {
                toColor = ContextCompat.getColor(dialog.getContext(), R.color.colorPrimaryDark);
            } else {
                toColor = ContextCompat.getColor(dialog.getContext(), android.R.color.transparent);
            }

            // A 200 ms fade that starts from the sheet's current drawing-cache background colour.
            ViewHelper.animateColor(dialog.sheetView.getDrawingCacheBackgroundColor(), toColor, 200, new CommentDialog$1$1(this));
        }
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
