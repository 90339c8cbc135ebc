/*
 * Sets up a POST loader for a post's comments, with replies handled by a CommentListener that
 * reports to the CommentsCallback.
 */
package com.lanlania.cup.repository.api.cache;

import android.content.Context;

import com.android.volley.Request;
import com.app.request.RequestBuilder;
import com.app.request.StringLoader;
import com.lanlania.cup.repository.api.callbacks.Refreshable;
import com.lanlania.cup.repository.api.callbacks.CommentsCallback;

public final class CommentRequest extends BaseRequest implements Refreshable {

    final CommentsCallback listener;

    private final StringLoader request;

    public CommentRequest(Context context, CommentsCallback commentsCallback, int n) {
        RequestBuilder requestBuilder = new RequestBuilder(context);

        requestBuilder.setMethod(Request.Method.POST);

        this.listener = commentsCallback;

        request = requestBuilder.build(new CommentListener(this));
    }

    @Override
    public void refresh() {
        // Passes null to the loader's setCallback, replacing the CommentListener set at build.
        request.setCallback(null);
    }

    public void loadComments(long postId) {
        // Example: postId 42 gives "comment/PostId/42"; %d takes the long as it is.
        String url = format("comment/PostId/%d", postId);
        request.load(url);
    }

}
