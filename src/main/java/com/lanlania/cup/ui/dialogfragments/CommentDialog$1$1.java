package com.lanlania.cup.ui.dialogfragments;

import com.lanlania.cup.helpers.ColorCallback;

/**
 * Applies each animated colour step to the sheet background, and skips it while sheetView is null.
 */
final class CommentDialog$1$1 implements ColorCallback {
    private CommentDialog$1 dialog;

    CommentDialog$1$1(CommentDialog$1 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onColorChanged(int c) {
        if (this.dialog.dialog.sheetView != null){
            dialog.dialog.sheetView.setBackgroundColor(c);
        }
    }
}
