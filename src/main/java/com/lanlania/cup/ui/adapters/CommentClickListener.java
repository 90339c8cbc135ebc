package com.lanlania.cup.ui.adapters;

import com.lanlania.cup.domain.models.CommentModel;

public interface CommentClickListener {
    /**
     * Called with the clicked comment.
     */
    void onCommentClick(CommentModel comment);
}
