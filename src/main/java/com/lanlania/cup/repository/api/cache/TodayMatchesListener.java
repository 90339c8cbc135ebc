/*
 * Maps the JSON object reply of a TodayMatchesRequest to a TodayMatchesModel and hands only its
 * items to the MatchesCallback; failure and error go to onError. Each override runs the
 * ObjectResponseHandler version first.
 */
package com.lanlania.cup.repository.api.cache;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.lanlania.cup.domain.models.TodayMatchesModel;
import com.lanlania.cup.helpers.JsonMapper;
import com.lanlania.cup.repository.api.jsonhandlers.ObjectResponseHandler;

import org.json.JSONObject;

final class TodayMatchesListener extends ObjectResponseHandler {

    private TodayMatchesRequest request;

    TodayMatchesListener(TodayMatchesRequest request) {
        this.request = request;
    }

    @Override
    public void onObject(int id, @Nullable JSONObject response) {
        super.onObject(id, response);
        TodayMatchesModel result = new JsonMapper().fromJsonObject(response, TodayMatchesModel.class);
        // The wrapper object itself is not passed on, only the list from getItems.
        request.listener.onMatchesLoaded(result.getItems());
    }

    @Override
    public void onFailure(int code, VolleyError error, @Nullable JSONObject body) {
        super.onFailure(code, error, body);
        // A failure carries a body, not a message, so an empty message is used.
        request.listener.onError("", code);
    }

    @Override
    public void onError(int code, @Nullable VolleyError error, String message) {
        super.onError(code, error, message);
        request.listener.onError(message, code);
    }

}
