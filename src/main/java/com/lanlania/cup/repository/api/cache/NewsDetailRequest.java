/*
 * Builds a GET loader for one post's detail with a fixed config parameter, and routes replies
 * through a NewsDetailListener to the PostDetailCallback.
 */
package com.lanlania.cup.repository.api.cache;

import android.content.Context;

import com.android.volley.Request;
import com.app.request.JsonLoader;
import com.app.request.RequestBuilder;
import com.lanlania.cup.repository.api.callbacks.Refreshable;
import com.lanlania.cup.repository.api.callbacks.PostDetailCallback;

public final class NewsDetailRequest extends BaseRequest implements Refreshable {

    final PostDetailCallback listener;

    private final JsonLoader request;

    public NewsDetailRequest(Context context, PostDetailCallback postDetailCallback) {
        // Both constructors are public here; this one passes 0 as the extra int.
        this(context, postDetailCallback, 0);
    }

    public NewsDetailRequest(Context context, PostDetailCallback postDetailCallback, int n) {
        RequestBuilder requestBuilder = new RequestBuilder(context);

        requestBuilder.setMethod(Request.Method.GET);

        // The ampersands sit inside one value named config; they are not separate parameters. The
        // value is added before build.
        requestBuilder.addParam("config", "w=700&h=525&mode=stretch&anchor=middlecenter&quality=93&format=jpg");

        this.listener = postDetailCallback;

        request = requestBuilder.build(new NewsDetailListener(this));
    }

    @Override
    public void refresh() {
        request.setCallback(null);
    }

    public void loadNewsDetail(long postId) {
        // Example: postId 42 gives "news/42".
        String url = format("news/%d", postId);
        request.load(url);
    }
}
