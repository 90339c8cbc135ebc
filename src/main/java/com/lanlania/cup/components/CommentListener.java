package com.lanlania.cup.components;

import com.lanlania.cup.domain.models.CommentModel;

import java.util.List;

/**
 * Receives the flattened comment list from CommentLoader, on the main thread.
 */
public interface CommentListener {
    void showComments(List<CommentModel> comments);
}
