/*
 * Handles the JSON object reply of a SearchRequest by mapping it to a SearchModel. It then either
 * delivers the posts from item2 or asks the PostsRefreshCallback to reload. Failures and errors go
 * to onError after the ObjectResponseHandler versions have run.
 */
package com.lanlania.cup.repository.api.cache;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.lanlania.cup.domain.models.SearchModel;
import com.lanlania.cup.helpers.JsonMapper;
import com.lanlania.cup.repository.api.jsonhandlers.ObjectResponseHandler;

import org.json.JSONObject;

final class SearchListener extends ObjectResponseHandler {

    private SearchRequest request;

    SearchListener(SearchRequest request) {
        this.request = request;
    }

    @Override
    public void onObject(int id, @Nullable JSONObject response) {
        super.onObject(id, response);
        SearchModel result = new JsonMapper().fromJsonObject(response, SearchModel.class);
        // Posts are delivered only when item2 is non-null and holds at least one entry; a null or
        // empty list calls reload instead.
        if (result.getItem2() != null && result.getItem2().size() > 0)
            request.listener.onPostsLoaded(result.getItem2());
        else
            request.listener.reload();
    }

    @Override
    public void onFailure(int code, VolleyError error, @Nullable JSONObject body) {
        super.onFailure(code, error, body);
        // The failure body is dropped, and an empty message is sent with the code.
        request.listener.onError("", code);
    }

    @Override
    public void onError(int code, @Nullable VolleyError error, String message) {
        super.onError(code, error, message);
        request.listener.onError(message, code);
    }

}
