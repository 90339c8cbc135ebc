/*
 * Maps the JSON array reply of a FeaturedNewsRequest to PostDetailModel objects and hands them to
 * the PostDetailListCallback; both failure kinds go to its onError. Each override calls the
 * ArrayResponseHandler version before forwarding.
 */
package com.lanlania.cup.repository.api.cache;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.lanlania.cup.domain.models.PostDetailModel;
import com.lanlania.cup.helpers.JsonMapper;
import com.lanlania.cup.repository.api.jsonhandlers.ArrayResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;

final class FeaturedNewsListener extends ArrayResponseHandler {

    private FeaturedNewsRequest request;

    FeaturedNewsListener(FeaturedNewsRequest request) {
        this.request = request;
    }

    @Override
    public void onArray(int id, @Nullable JSONArray response) {
        super.onArray(id, response);
        // The elements are full post details, not the PostModel summaries used by the category
        // listener.
        ArrayList<PostDetailModel> articles = new JsonMapper().fromJsonArray(response, PostDetailModel[].class);
        request.listener.onPostDetailsLoaded(articles);
    }

    @Override
    public void onFailure(int code, VolleyError error, String message) {
        super.onFailure(code, error, message);
        // Only the message and code reach the callback.
        request.listener.onError(message, code);
    }

    @Override
    public void onError(int code, @Nullable VolleyError error, String message) {
        super.onError(code, error, message);
        request.listener.onError(message, code);
    }

}
