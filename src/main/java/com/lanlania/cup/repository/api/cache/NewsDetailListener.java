/*
 * Converts the JSON object reply of a NewsDetailRequest into one PostDetailModel and passes it to
 * the PostDetailCallback; failures and errors go to onError.
 */
package com.lanlania.cup.repository.api.cache;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.app.callback.JsonCallback;
import com.lanlania.cup.domain.models.PostDetailModel;
import com.lanlania.cup.helpers.JsonMapper;

import org.json.JSONObject;

final class NewsDetailListener extends JsonCallback {

    private NewsDetailRequest request;

    NewsDetailListener(NewsDetailRequest request) {
        this.request = request;
    }

    @Override
    public void onObject(int id, @Nullable JSONObject response) {
        // It extends JsonCallback, so no superclass hook runs first.
        PostDetailModel result = new JsonMapper().fromJsonObject(response, PostDetailModel.class);
        request.listener.onPostDetailLoaded(result);
    }

    @Override
    public void onFailure(int code, VolleyError error, @Nullable JSONObject body) {
        // The JSON failure body is dropped; the message is empty and only the code is passed.
        request.listener.onError("", code);
    }

    @Override
    public void onError(int code, @Nullable VolleyError error, String message) {
        request.listener.onError(message, code);
    }
}
