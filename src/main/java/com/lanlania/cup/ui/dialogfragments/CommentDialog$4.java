package com.lanlania.cup.ui.dialogfragments;

/**
 * Attaches the adapter held at run time to the list. It is posted from showComments.
 */
final class CommentDialog$4 implements Runnable {
    private CommentDialog dialog;

    CommentDialog$4(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.recyclerView.setAdapter(this.dialog.commentAdapter);
    }
}
