/*
 * Builds a GET loader for one page of a category's posts and routes its replies through a
 * CategoryNewsListener to the PostsCallback given at construction.
 */
package com.lanlania.cup.repository.api.cache;

import android.content.Context;

import com.android.volley.Request;
import com.app.request.RequestBuilder;
import com.app.request.StringLoader;
import com.lanlania.cup.repository.api.callbacks.Refreshable;
import com.lanlania.cup.repository.api.callbacks.PostsCallback;

public final class CategoryNewsRequest extends BaseRequest implements Refreshable {

    final PostsCallback listener;

    private final StringLoader request;

    public CategoryNewsRequest(Context context, PostsCallback postsCallback) {
        this(context, postsCallback, 0);
    }

    private CategoryNewsRequest(Context context, PostsCallback postsCallback, int n) {
        RequestBuilder requestBuilder = new RequestBuilder(context);

        requestBuilder.setMethod(Request.Method.GET);

        this.listener = postsCallback;

        request = requestBuilder.build(new CategoryNewsListener(this));
    }

    @Override
    public void refresh() {
        // Passes null to the loader's setCallback in place of the CategoryNewsListener attached at
        // build time.
        request.setCallback(null);
    }

    public void loadCategoryNews(int categoryId, int page) {
        // Example: categoryId 3 and page 1 give "category/3/news/page/1/count/20", where the count
        // comes from the default page size.
        String url = format("category/%d/news/page/%d/count/%d", categoryId, page, getPageSize());
        request.load(url);
    }
}
