/*
 * Builds a GET loader with a form-urlencoded content type and hands its replies to a
 * BookmarkListener. That listener reaches the ProgressCallback through the package-visible
 * listener field.
 */
package com.lanlania.cup.repository.api.cache;

import android.content.Context;

import com.android.volley.Request;
import com.app.request.RequestBuilder;
import com.app.request.RequestLoader;
import com.lanlania.cup.repository.api.callbacks.Refreshable;
import com.lanlania.cup.repository.api.callbacks.ProgressCallback;

public final class BookmarkRequest extends BaseRequest implements Refreshable {
    /**
     * Package-visible so BookmarkListener, in the same package, can report through it.
     */
    final ProgressCallback listener;

    private final RequestLoader request;

    public BookmarkRequest(Context context, ProgressCallback bookmarkCallback) {
        // The public entry point passes 0 as the extra int to the private constructor.
        this(context, bookmarkCallback, 0);
    }

    private BookmarkRequest(Context context, ProgressCallback bookmarkCallback, int n) {
        RequestBuilder requestBuilder = new RequestBuilder(context);

        requestBuilder.setMethod(Request.Method.GET);

        requestBuilder.setContentType("application/x-www-form-urlencoded");

        this.listener = bookmarkCallback;

        request = requestBuilder.build(new BookmarkListener(this));
    }

    @Override
    public void refresh() {
        // Passes null to the loader's setCallback in place of the BookmarkListener given at build
        // time.
        request.setCallback(null);
    }
}
