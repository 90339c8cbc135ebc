/*
 * Plays two roles. It is a Volley JSON-array callback whose hooks do nothing by default, with
 * onSuccess forwarding to onArray. It is also a Glide data fetcher that downloads a GlideUrl
 * through OkHttp. For fetching, loadData opens the stream, cleanup later closes it and its body,
 * and cancel may run on another thread to stop the call in flight. A static helper adds a client
 * parameter to a URL and prefixes a fixed host to relative ones.
 */
package com.app.callback;

import android.text.TextUtils;

import okhttp3.Request;
import okhttp3.Request.Builder;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Call;
import okhttp3.Call.Factory;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONArray;

public class StreamCallback implements ResponseCallback, com.bumptech.glide.load.data.DataFetcher {
    public void onArray(int requestId, JSONArray jsonArray) {

    }

    public void onFailure(int requestId, VolleyError volleyError, String body) {

    }

    public void onSuccess(int requestId, NetworkResponse networkResponse, JSONArray jsonArray) {
        onArray(requestId, jsonArray);
    }


    public StreamCallback(Factory client, com.bumptech.glide.load.model.GlideUrl url) {
        this.client = client;
        this.url = url;

    }
    /**
     * Leaves client and url null, so only the callback hooks work on an instance built this way.
     */
    public StreamCallback() {
    }

    @Override
    public void onError(int requestId, VolleyError volleyError, String message) {

    }

    private Factory client;
    private volatile Call call;
    private InputStream stream;
    private ResponseBody responseBody;
    private com.bumptech.glide.load.model.GlideUrl url;

    /**
     * call is stored before it runs so that cancel() can reach it from another thread. stream and
     * responseBody are kept so that cleanup() can close them.
     */
    public InputStream openStream() throws IOException {
        Builder requestBuilder = new Builder().url(this.url.toStringUrl());
        for (Map.Entry<String, String> entry : url.getHeaders().entrySet())
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        Request request = requestBuilder.build();
        call = this.client.newCall(request);
        // Runs the request synchronously on the calling thread.
        Response response = call.execute();
        responseBody = response.body();
        if (!response.isSuccessful()) {
            // responseBody is already stored, so cleanup still closes it after this failure.
            throw new IOException("Request failed with code: " + response.code());
        } else {
            long contentLength = responseBody.contentLength();
            // contentLength may be -1 when OkHttp does not know the length.
            stream = com.bumptech.glide.util.ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            return stream;
        }
    }

    @Override
    public void cleanup() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // ignored
        }
        // Runs even when closing the stream failed.
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public String getId() {
        return url.getCacheKey();
    }

    @Override
    public void cancel() {
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Object loadData(com.bumptech.glide.Priority priority) throws IOException {
        return openStream();
    }

    /**
     * Example: a/b becomes a/b?clientmobile=true, and a?x=1 becomes a?x=1&clientmobile=true.
     * Either result is then prefixed with the fixed host because it is not absolute. A URL that
     * already contains the parameter is changed only by that prefix.
     */
    public static String appendClientParam(String url) {
        String token = url.contains("?") ? "&" : "?";
        if (!url.contains("clientmobile=true")) {
            url += token + "clientmobile=true";
        }
        if (!isAbsolute(url)) url = "http://app-host.example/" + url;
        return url;
    }


    private static boolean isAbsolute(String link) {
        final String[] PREFIXES = {"http://", "https://", "www."};
        // Null or empty input counts as relative.
        if (!TextUtils.isEmpty(link)) {
            if (link.startsWith("http://app-host.example/")) {
                return true;
            }
            for (String prefix : PREFIXES) {
                if (link.startsWith(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }
}
