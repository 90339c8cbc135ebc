/*
 * Sets up a cached PUT loader for a competition's group results; replies go through a
 * CompetitionStandingListener to the StandingCallback.
 */
package com.lanlania.cup.repository.api.cache;

import android.content.Context;

import com.android.volley.Request;
import com.app.request.JsonLoader;
import com.app.request.RequestBuilder;
import com.lanlania.cup.repository.api.callbacks.Refreshable;
import com.lanlania.cup.repository.api.callbacks.StandingCallback;
import com.lanlania.cup.repository.api.models.CacheModel;

public final class CompetitionStandingRequest extends BaseRequest implements Refreshable {

    final StandingCallback listener;

    private final JsonLoader request;

    public CompetitionStandingRequest(Context context, StandingCallback standingCallback, int n) {
        RequestBuilder requestBuilder = new RequestBuilder(context);

        requestBuilder.setCacheEnabled(true);
        requestBuilder.setMethod(Request.Method.PUT);

        requestBuilder.setCacheModel(new CacheModel(3, CacheModel.minute)); // 1 mins

        this.listener = standingCallback;

        request = requestBuilder.build(new CompetitionStandingListener(this));
    }

    @Override
    public void refresh() {
        // Passes null to the loader's setCallback in place of the listener given to build.
        request.setCallback(null);
    }

    public void loadStandings(long competitionId) {
        // The long id is cast to int before formatting, so an id above Integer.MAX_VALUE wraps
        // around; example: 12 gives "competition/competitiongroupresult/12".
        String url = format("competition/competitiongroupresult/%d", (int) competitionId);
        request.load(url);
    }
}
