/*
 * Robolectric tests that send the app's request classes and loaders to the stub ApiServer and
 * check what reaches the callbacks: URL building and encoding, the loaders with default encoding,
 * error mapping, answers from the cache and a refresh that stops a pending callback. setUp points
 * the app at the server and adds a listener to the shared Volley queue that records the last
 * finished request in finished. Listener and the loader callbacks write into result, and await
 * idles the main looper until result is set, returns it and clears it for the next call.
 */
package com.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.app.callback.JsonCallback;
import com.app.callback.StreamCallback;
import com.app.request.JsonLoader;
import com.app.request.RequestBuilder;
import com.app.request.StringLoader;
import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.CompetitionModel;
import com.lanlania.cup.domain.models.MatchModel;
import com.lanlania.cup.domain.models.PostDetailModel;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.repository.api.cache.CategoryNewsRequest;
import com.lanlania.cup.repository.api.cache.CompetitionActiveRequest;
import com.lanlania.cup.repository.api.cache.MatchEventRequest;
import com.lanlania.cup.repository.api.cache.NewsDetailRequest;
import com.lanlania.cup.repository.api.cache.SearchRequest;
import com.lanlania.cup.repository.api.callbacks.CompetitionsCallback;
import com.lanlania.cup.repository.api.callbacks.MatchCallback;
import com.lanlania.cup.repository.api.callbacks.PostDetailCallback;
import com.lanlania.cup.repository.api.callbacks.PostsCallback;
import com.lanlania.cup.repository.api.callbacks.PostsRefreshCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request layer (RequestBuilder, loaders, RequestConfig) through the app's request classes. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Request<?> finished;
    /**
     * Keeps only the most recent finished request; refreshStopsPendingCallback waits on it.
     */
    private final RequestQueue.RequestFinishedListener<Object> onFinished = r -> finished = r;
    private String result;

    /** Records what reaches a screen: the loaded item, or the error text. */
    private class Listener implements PostDetailCallback, PostsCallback, PostsRefreshCallback, MatchCallback, CompetitionsCallback {
        /**
         * A reload reaches the screen as "none", which the search with a slash and question mark
         * expects.
         */
        public void reload() { result = "none"; }
        public void onPostDetailLoaded(PostDetailModel post) { result = "post " + post.getPostId(); }
        public void onPostsLoaded(ArrayList<PostModel> posts) { result = "posts " + posts.size(); }
        public void onMatchLoaded(MatchModel match) { result = "match"; }
        public void onCompetitionsLoaded(ArrayList<CompetitionModel> competitions) { result = "competitions " + competitions.size(); }
        public void onError(String error, int errorCode) { result = error; }
    }

    @Before
    public void setUp() {
        ApiTest.pointAppAtServer();
        AppUtils.getRequestQueue().addRequestFinishedListener(onFinished);
    }

    @After
    public void tearDown() {
        AppUtils.getRequestQueue().removeRequestFinishedListener(onFinished);
    }

    /**
     * result is a single slot, so each await expects one outstanding answer; a later answer would
     * overwrite an unread one.
     */
    private String await() {
        ApiTest.idleUntil(() -> result != null);
        String r = result;
        result = null;
        return r;
    }

    @Test
    public void urlJoinsBaseUrlGeneralParamAndParams() {
        // AppUtils.config is shared static state, so this value stays set for the rest of the run;
        // it comes before the request's own params in the URL.
        AppUtils.config.generalParam = "v=2";
        new NewsDetailRequest(context, new Listener()).loadNewsDetail(1001);
        assertEquals("post 1001", await());
        // The config param's value is itself a query string, so its = and & are percent-encoded
        // once, and the server receives exactly that raw query.
        assertEquals(ApiTest.server().baseUrl() + "news/1001?v=2&config=w%3D700%26h%3D525%26mode%3Dstretch"
                + "%26anchor%3Dmiddlecenter%26quality%3D93%26format%3Djpg", finished.getUrl());
        // The server gets the params encoded once, and a search text with a space and Persian
        // letters encoded in the path.
        assertEquals("v=2&config=w%3D700%26h%3D525%26mode%3Dstretch%26anchor%3Dmiddlecenter%26quality%3D93%26format%3Djpg",
                ApiTest.server().lastRequest().getRawQuery());
        // The search text goes into the path, with its Persian letters and its space (%20)
        // percent-encoded.
        new SearchRequest(context, new Listener()).loadSearch("تیم ملی", 1, 0);
        assertEquals("posts 7", await());
        assertEquals("/device/api/v1/search/page/1/text/%D8%AA%DB%8C%D9%85%20%D9%85%D9%84%DB%8C/category/0/count/20",
                ApiTest.server().lastRequest().getRawPath());
        // A slash or question mark stays part of the search text.
        new SearchRequest(context, new Listener()).loadSearch("VAR/گل?", 1, 0);
        assertEquals("none", await());
        // The slash and question mark become %2F and %3F, so they neither split the path nor start
        // a query.
        assertEquals("/device/api/v1/search/page/1/text/VAR%2F%DA%AF%D9%84%3F/category/0/count/20",
                ApiTest.server().lastRequest().getRawPath());
    }

    @Test
    public void loadersAnswerTheCallbackTheyAreGivenInTheDefaultEncoding() {
        // No params encoding set: the loaders fall back to Volley's default.
        AppUtils.config.encoding = null;
        // setCallback replaces the builder's callback before load, so only the replacement records
        // a result.
        JsonLoader json = new RequestBuilder(context).build(new JsonCallback());
        json.setCallback(new JsonCallback() {
            @Override
            public void onObject(int i, JSONObject object) { result = "post " + object.optLong("PostId"); }
            @Override
            public void onError(int i, VolleyError error, String message) { result = message; }
        });
        json.load("news/1001");
        assertEquals("post 1001", await());
        StringLoader stream = new RequestBuilder(context).build(new StreamCallback());
        stream.setCallback(new StreamCallback() {
            @Override
            public void onArray(int i, JSONArray array) { result = "posts " + array.length(); }
            @Override
            public void onError(int i, VolleyError error, String message) { result = message; }
        });
        stream.load("category/480/news/page/1/count/20");
        assertEquals("posts 12", await());
    }

    @Test
    public void errorsAreMapped() {
        CategoryNewsRequest news = new CategoryNewsRequest(context, new Listener());
        MatchEventRequest match = new MatchEventRequest(context, new Listener());
        // Each id gets a different error text back: the server-error string, the raw body, and the
        // parsing-error string.
        news.loadCategoryNews(990, 1);
        assertEquals(context.getString(R.string.server_error), await());
        news.loadCategoryNews(991, 1);
        assertEquals("{\"Message\":\"bad\"}", await());
        match.loadMatchEvents(992);
        assertEquals(context.getString(R.string.parsing_error), await());
        // Nothing listens on port 1 of the loopback address, so the request fails with the
        // no-connection text; the next test's setUp points the app back at the server.
        AppUtils.config.setBaseUrl("http://127.0.0.1:1/");
        news.loadCategoryNews(480, 1);
        assertEquals(context.getString(R.string.no_connection_error), await());
    }

    @Test
    public void cachedRequestIsAnsweredFromCache() {
        CompetitionActiveRequest request = new CompetitionActiveRequest(context, new Listener(), 1);
        request.loadActiveCompetitions();
        String first = await();
        // Hits are read after the first answer; an unchanged count after the second load shows
        // that answer came from the cache.
        int hits = ApiTest.server().hits("competition/active");
        request.loadActiveCompetitions();
        assertEquals(first, await());
        assertEquals(hits, ApiTest.server().hits("competition/active"));
    }

    @Test
    public void refreshStopsPendingCallback() {
        NewsDetailRequest request = new NewsDetailRequest(context, new Listener());
        request.loadNewsDetail(1001);
        // finished is null at the start of each test, so the wait ends only once this request
        // finishes, and result staying null shows the refresh kept the callback from running.
        request.refresh();
        ApiTest.idleUntil(() -> finished != null);
        assertNull(result);
    }
}
