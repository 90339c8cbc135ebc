/*
 * Builds a GET loader for paged text search within a category and routes replies through a
 * SearchListener to the PostsRefreshCallback, which receives either posts or a reload request.
 */
package com.lanlania.cup.repository.api.cache;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.app.request.JsonLoader;
import com.app.request.RequestBuilder;
import com.lanlania.cup.repository.api.callbacks.Refreshable;
import com.lanlania.cup.repository.api.callbacks.PostsRefreshCallback;

public final class SearchRequest extends BaseRequest implements Refreshable {

    final PostsRefreshCallback listener;

    private final JsonLoader request;

    public SearchRequest(Context context, PostsRefreshCallback postsCallback) {
        // The public entry point passes 0 as the extra int to the private constructor.
        this(context, postsCallback, 0);
    }

    private SearchRequest(Context context, PostsRefreshCallback postsCallback, int n) {
        RequestBuilder requestBuilder = new RequestBuilder(context);

        requestBuilder.setMethod(Request.Method.GET);

        this.listener = postsCallback;

        request = requestBuilder.build(new SearchListener(this));
    }

    @Override
    public void refresh() {
        // Passes null to the loader's setCallback instead of the SearchListener set at build time.
        request.setCallback(null);
    }

    public void loadSearch(String question, int page, int categoryId) {
        // Example: page 2, question "goal" and categoryId 5 give
        // "search/page/2/text/goal/category/5/count/20". The text goes into the path encoded, so a
        // space, slash or question mark stays part of it.
        String url = format("search/page/%d/text/%s/category/%d/count/%d", page, Uri.encode(question), categoryId, getPageSize());
        // Each search loads a new URL on the same loader built in the constructor.
        request.load(url);
    }
}
