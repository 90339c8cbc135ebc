package com.app.request;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.lanlania.cup.repository.api.models.CacheModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings of one loader, filled by RequestBuilder. Loaders read the fields directly.
 */
final class RequestOptions {
    Map<String, String> headers;
    Map<String, String> params = new LinkedHashMap<>();
    String bodyContentType = "application/json; charset=utf-8";
    String paramsEncoding;
    Request.Priority priority = Request.Priority.NORMAL;
    CacheModel cacheTime;
    boolean shouldCache;
    Integer retryCount;
    Integer timeoutMs;
    Object tag;
    int method;
    int requestId;
    Context context;

    /**
     * Appends the added params to url as an encoded query.
     */
    String withParams(String url) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            url += (url.contains("?") ? "&" : "?") + Uri.encode(param.getKey()) + "=" + Uri.encode(param.getValue());
        }
        return url;
    }

    /**
     * Caches the reply for the CacheModel times instead of the server's cache headers.
     */
    static Cache.Entry parseCacheEntry(NetworkResponse response, CacheModel cacheTime) {
        long now = System.currentTimeMillis();
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.responseHeaders = response.headers;
        entry.softTtl = now + cacheTime.getCacheHitButRefreshed();
        entry.ttl = now + cacheTime.getCacheExpired();
        return entry;
    }

    static boolean hasErrorData(VolleyError error) {
        return error.networkResponse != null && error.networkResponse.data != null && error.networkResponse.data.length > 0;
    }
}
