package com.app.callback;

import android.text.TextUtils;

import b.ag;
import b.ah;
import b.aj;
import b.al;
import b.e;
import b.f;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONArray;

/**
 * The hooks are empty for subclasses to override. onSuccess forwards only the id and the array to
 * onArray.
 */
public class StreamCallback implements ResponseCallback, com.bumptech.glide.load.a.c_2 {
    public void onArray(int i, JSONArray jsonArray) {

    }

    public void onFailure(int i, VolleyError volleyError, String str) {

    }

    public void onSuccess(int i, NetworkResponse networkResponse, JSONArray jsonArray) {
        onArray(i, jsonArray);
    }


    public StreamCallback(f client, com.bumptech.glide.load.c.d url) {
        this.client = client;
        this.url = url;

    }
    /**
     * This leaves client and url null, and openStream needs both.
     */
    public StreamCallback() {
    }

    @Override
    public void onError(int i, VolleyError volleyError, String str) {

    }

    private f client;
    private volatile e call;
    private InputStream stream;
    private al responseBody;
    private com.bumptech.glide.load.c.d url;

    /**
     * call is stored before it runs so that d() can reach it from another thread. stream and
     * responseBody are kept so that b() can close them.
     */
    public InputStream openStream() throws IOException {
        ah requestBuilder = new ah().a(this.url.b());
        for (Map.Entry<String, String> entry : url.c().entrySet())
            requestBuilder.b(entry.getKey(), entry.getValue());
        ag request = requestBuilder.a();
        call = this.client.a(request);
        aj response = call.a();
        responseBody = response.h();
        if (!response.d()) {
            throw new IOException("Request failed with code: " + response.c());
        } else {
            long contentLength = responseBody.b();
            stream = com.bumptech.glide.h.b_2.a(responseBody.c(), contentLength);
            return stream;
        }
    }

    @Override
    public void b() {
        // An error while closing the stream is ignored so that the response body still gets
        // closed.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public String c() {
        return url.d();
    }

    @Override
    public void d() {
        // Read the volatile field once so the check and the call use the same object. It is null
        // before openStream runs.
        e local = call;
        if (local != null) {
            local.b();
        }
    }

    @Override
    public Object a(int i) throws IOException {
        return openStream();
    }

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
