/*
 * Sets up a GET loader for one match's events, with replies handled by a MatchEventListener that
 * reports to the MatchCallback.
 */
package com.lanlania.cup.repository.api.cache;

import android.content.Context;

import com.android.volley.Request;
import com.app.request.JsonLoader;
import com.app.request.RequestBuilder;
import com.lanlania.cup.repository.api.callbacks.Refreshable;
import com.lanlania.cup.repository.api.callbacks.MatchCallback;

public final class MatchEventRequest extends BaseRequest implements Refreshable {

    final MatchCallback listener;

    private final JsonLoader request;

    public MatchEventRequest(Context context, MatchCallback matchCallback) {
        // Callers use this constructor; it passes 0 as the extra int to the private one.
        this(context, matchCallback, 0);
    }

    private MatchEventRequest(Context context, MatchCallback matchCallback, int n) {
        RequestBuilder requestBuilder = new RequestBuilder(context);

        requestBuilder.setMethod(Request.Method.GET);

        this.listener = matchCallback;

        request = requestBuilder.build(new MatchEventListener(this));
    }

    @Override
    public void refresh() {
        // Passes null to the loader's setCallback.
        request.setCallback(null);
    }

    public void loadMatchEvents(int matchId) {
        // Example: matchId 7 gives "matchevent/matchid/7".
        String url = format("matchevent/matchid/%d", matchId);
        request.load(url);
    }
}
