/*
 * Converts the JSON array reply of a CompetitionActiveRequest into CompetitionModel objects for
 * the CompetitionsCallback, and sends failures and errors to its onError. Each override runs the
 * ArrayResponseHandler behaviour first.
 */
package com.lanlania.cup.repository.api.cache;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.lanlania.cup.domain.models.CompetitionModel;
import com.lanlania.cup.helpers.JsonMapper;
import com.lanlania.cup.repository.api.jsonhandlers.ArrayResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;

final class CompetitionActiveListener extends ArrayResponseHandler {

    private CompetitionActiveRequest request;

    CompetitionActiveListener(CompetitionActiveRequest request) {
        this.request = request;
    }

    @Override
    public void onArray(int id, @Nullable JSONArray response) {
        super.onArray(id, response);
        // The response may be null according to its annotation; whatever fromJsonArray returns for
        // it is passed on unchanged.
        ArrayList<CompetitionModel> competitions = new JsonMapper().fromJsonArray(response, CompetitionModel[].class);
        request.listener.onCompetitionsLoaded(competitions);
    }

    @Override
    public void onFailure(int code, VolleyError error, String message) {
        super.onFailure(code, error, message);
        // The message goes first and the code second, as in the other listeners.
        request.listener.onError(message, code);
    }

    @Override
    public void onError(int code, @Nullable VolleyError error, String message) {
        super.onError(code, error, message);
        request.listener.onError(message, code);
    }

}
