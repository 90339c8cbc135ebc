/*
 * Builds a cached POST loader for the list of active competitions; replies pass through a
 * CompetitionActiveListener to the CompetitionsCallback.
 */
package com.lanlania.cup.repository.api.cache;

import android.content.Context;

import com.android.volley.Request;
import com.app.request.RequestBuilder;
import com.app.request.StringLoader;
import com.lanlania.cup.repository.api.callbacks.Refreshable;
import com.lanlania.cup.repository.api.callbacks.CompetitionsCallback;
import com.lanlania.cup.repository.api.models.CacheModel;

public final class CompetitionActiveRequest extends BaseRequest implements Refreshable {
    final CompetitionsCallback listener;

    private final StringLoader request;

    public CompetitionActiveRequest(Context context, CompetitionsCallback competitionActiveCallback, int n) {
        RequestBuilder requestBuilder = new RequestBuilder(context);

        // Caching is switched on here, and the lifetime comes from the CacheModel below; both are
        // set before build is called.
        requestBuilder.setCacheEnabled(true);
        requestBuilder.setMethod(Request.Method.POST);

        requestBuilder.setCacheModel(new CacheModel(1, CacheModel.day)); // 1 days

        this.listener = competitionActiveCallback;

        request = requestBuilder.build(new CompetitionActiveListener(this));
    }

    @Override
    public void refresh() {
        // Passes null to the loader's setCallback in place of the listener given to build.
        request.setCallback(null);
    }

    public void loadActiveCompetitions() {
        // A fixed path with no parameters, so format is not used.
        String url = "competition/active";
        request.load(url);
    }
}
