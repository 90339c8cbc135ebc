/*
 * Maps the JSON object reply of a CompetitionStandingRequest to one CompetitionStandingModel for
 * the StandingCallback. Each override calls the ObjectResponseHandler version first, then forwards
 * to the callback.
 */
package com.lanlania.cup.repository.api.cache;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.lanlania.cup.domain.models.CompetitionStandingModel;
import com.lanlania.cup.helpers.JsonMapper;
import com.lanlania.cup.repository.api.jsonhandlers.ObjectResponseHandler;

import org.json.JSONObject;

final class CompetitionStandingListener extends ObjectResponseHandler {

    private CompetitionStandingRequest request;

    CompetitionStandingListener(CompetitionStandingRequest request) {
        this.request = request;
    }

    @Override
    public void onObject(int id, @Nullable JSONObject response) {
        super.onObject(id, response);
        // One object, not a list: the mapper gets CompetitionStandingModel.class.
        CompetitionStandingModel result = new JsonMapper().fromJsonObject(response, CompetitionStandingModel.class);
        request.listener.onStandingLoaded(result);
    }

    @Override
    public void onFailure(int code, VolleyError error, @Nullable JSONObject body) {
        super.onFailure(code, error, body);
        // This failure variant receives a JSON body rather than a message, so an empty string goes
        // out as the message and only the code carries information.
        request.listener.onError("", code);
    }

    @Override
    public void onError(int code, @Nullable VolleyError error, String message) {
        super.onError(code, error, message);
        request.listener.onError(message, code);
    }

}
