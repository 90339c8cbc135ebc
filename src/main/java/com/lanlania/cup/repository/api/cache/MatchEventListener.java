/*
 * Maps the JSON object reply of a MatchEventRequest to a MatchModel for the MatchCallback; failure
 * and error reach its onError.
 */
package com.lanlania.cup.repository.api.cache;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.app.callback.JsonCallback;
import com.lanlania.cup.domain.models.MatchModel;
import com.lanlania.cup.helpers.JsonMapper;

import org.json.JSONObject;

final class MatchEventListener extends JsonCallback {

    private MatchEventRequest request;

    MatchEventListener(MatchEventRequest request) {
        this.request = request;
    }

    @Override
    public void onObject(int id, @Nullable JSONObject response) {
        // It extends JsonCallback directly, so no superclass hook runs before the mapping.
        MatchModel result = new JsonMapper().fromJsonObject(response, MatchModel.class);
        request.listener.onMatchLoaded(result);
    }

    @Override
    public void onFailure(int code, VolleyError error, @Nullable JSONObject body) {
        // The failure body is ignored, and an empty message goes out with the code.
        request.listener.onError("", code);
    }

    @Override
    public void onError(int code, @Nullable VolleyError error, String message) {
        request.listener.onError(message, code);
    }
}
