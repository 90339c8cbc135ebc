package com.lanlania.cup.ui.dialogfragments;

import android.view.View;

/**
 * Floating button handler. It opens the composer for a top-level comment on the post, with parent
 * id 0.
 */
final class CommentDialog$3 implements View.OnClickListener {
    private CommentDialog dialog;

    CommentDialog$3(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NewCommentDialog.newInstance(this.dialog.postId).show(this.dialog.getFragmentManager(), "");
    }
}
