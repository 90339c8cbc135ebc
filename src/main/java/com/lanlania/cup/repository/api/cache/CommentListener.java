/*
 * Maps the JSON array reply of a CommentRequest to CommentModel objects and passes them to the
 * CommentsCallback; failure and error both end in its onError.
 */
package com.lanlania.cup.repository.api.cache;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.app.callback.StreamCallback;
import com.lanlania.cup.domain.models.CommentModel;
import com.lanlania.cup.helpers.JsonMapper;

import java.util.ArrayList;

import org.json.JSONArray;

final class CommentListener extends StreamCallback {

    private CommentRequest request;

    CommentListener(CommentRequest request) {
        this.request = request;
    }

    @Override
    public void onArray(int id, @Nullable JSONArray response) {
        // This listener extends StreamCallback, not ArrayResponseHandler, and calls no superclass
        // method before mapping.
        ArrayList<CommentModel> comments = new JsonMapper().fromJsonArray(response, CommentModel[].class);
        request.listener.onCommentsLoaded(comments);
    }

    @Override
    public void onFailure(int code, VolleyError error, String message) {
        // The message goes first and the code second in the callback.
        request.listener.onError(message, code);
    }

    @Override
    public void onError(int code, @Nullable VolleyError error, String message) {
        request.listener.onError(message, code);
    }
}
