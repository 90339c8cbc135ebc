package com.lanlania.cup.ui.dialogfragments;

/**
 * Starts the comment fetch for postId. It is posted from setupDialog.
 */
final class CommentDialog$2 implements Runnable {
    private CommentDialog dialog;

    CommentDialog$2(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.commentFetcher.loadComments(this.dialog.postId);
    }
}
