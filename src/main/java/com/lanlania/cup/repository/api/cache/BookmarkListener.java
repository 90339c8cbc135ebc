/*
 * Receives the plain-text reply of a BookmarkRequest and forwards results and errors to that
 * request's ProgressCallback.
 */
package com.lanlania.cup.repository.api.cache;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.app.callback.StringCallback;
import com.lanlania.cup.repository.api.models.BookmarkModel;

final class BookmarkListener extends StringCallback {

    private BookmarkRequest request;

    BookmarkListener(BookmarkRequest request) {
        this.request = request;
    }

    @Override
    public void onString(String response) {
        // A reply that is not an integer, such as "abc" or an empty body, leaves the bookmark id
        // at 0.
        int bookmarkId = 0;
        try {
            bookmarkId = Integer.parseInt(response);
        } catch (NumberFormatException nfe) {
            bookmarkId = 0;
        }

        BookmarkModel model = null;

        request.listener.onProgress(bookmarkId , model.getStatusId(), 0);
    }

    @Override
    public void onFailure(int id, String text) {
        // Both failure paths report through the same callback method, with the message first and
        // the code second.
        request.listener.onError(text, id);
    }

    @Override
    public void onError(int id, @Nullable VolleyError error, String message) {
        request.listener.onError(message, id);
    }

}
