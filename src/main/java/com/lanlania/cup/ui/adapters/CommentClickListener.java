package com.lanlania.cup.ui.adapters;

import com.lanlania.cup.domain.models.CommentModel;

public interface CommentClickListener {
    /**
     * Called with the clicked comment. The parameter is a CommentModel despite its name.
     */
    void onCommentClick(CommentModel post);
}
