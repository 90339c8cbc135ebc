/*
 * Builds a POST loader for featured posts keyed by a post id, and routes replies through a
 * FeaturedNewsListener to the PostDetailListCallback.
 */
package com.lanlania.cup.repository.api.cache;

import android.content.Context;

import com.android.volley.Request;
import com.app.request.RequestBuilder;
import com.app.request.StringLoader;
import com.lanlania.cup.repository.api.callbacks.Refreshable;
import com.lanlania.cup.repository.api.callbacks.PostDetailListCallback;

public final class FeaturedNewsRequest extends BaseRequest implements Refreshable {

    final PostDetailListCallback listener;

    private final StringLoader request;

    public FeaturedNewsRequest(Context context, PostDetailListCallback postDetailListCallback, int n) {
        RequestBuilder requestBuilder = new RequestBuilder(context);

        requestBuilder.setMethod(Request.Method.POST);

        this.listener = postDetailListCallback;

        request = requestBuilder.build(new FeaturedNewsListener(this));
    }

    @Override
    public void refresh() {
        // Passes null to the loader's setCallback in place of the FeaturedNewsListener.
        request.setCallback(null);
    }

    public void loadFeaturedNews(long postId) {
        // Example: postId 42 gives "news/42/featured/count/5".
        String url = format("news/%d/featured/count/%d", postId, getPageSize());
        request.load(url);
    }

    /**
     * Overrides the default of 20, and loadFeaturedNews reads the count through getPageSize, so
     * featured URLs ask for 5 items.
     */
    @Override
    int getPageSize() {
        return 5;
    }
}
