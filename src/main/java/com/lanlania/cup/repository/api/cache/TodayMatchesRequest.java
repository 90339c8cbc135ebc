/*
 * Sets up a GET loader for today's matches, one page at a time, with replies handled by a
 * TodayMatchesListener that reports to the MatchesCallback.
 */
package com.lanlania.cup.repository.api.cache;

import android.content.Context;

import com.android.volley.Request;
import com.app.request.JsonLoader;
import com.app.request.RequestBuilder;
import com.lanlania.cup.repository.api.callbacks.Refreshable;
import com.lanlania.cup.repository.api.callbacks.MatchesCallback;

public final class TodayMatchesRequest extends BaseRequest implements Refreshable {

    final MatchesCallback listener;

    private final JsonLoader request;

    public TodayMatchesRequest(Context context, MatchesCallback matchesCallback) {
        this(context, matchesCallback, 0);
    }

    private TodayMatchesRequest(Context context, MatchesCallback matchesCallback, int n) {
        RequestBuilder requestBuilder = new RequestBuilder(context);

        requestBuilder.setMethod(Request.Method.GET);

        this.listener = matchesCallback;

        request = requestBuilder.build(new TodayMatchesListener(this));
    }

    @Override
    public void refresh() {
        // Passes null to the loader's setCallback.
        request.setCallback(null);
    }

    public void loadTodayMatches(int page) {
        // Example: page 2 gives "competition/match/date/today/2/20", where the second number is
        // the default page size of 20.
        String url = format("competition/match/date/today/%d/%d", page, getPageSize());
        request.load(url);
    }
}
