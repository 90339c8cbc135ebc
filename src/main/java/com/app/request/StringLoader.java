/*
 * Sends GET requests that expect a JSON array as text and routes the outcome to a StreamCallback.
 * URL building and the header, encoding, priority, caching, retry and timeout handling match the
 * JSON-object loader, including writing defaults into the shared RequestOptions. onResponse turns
 * the text into a JSONArray, or null, before calling onSuccess. Errors map to localized messages
 * through onError, and error bodies reach onFailure as raw text.
 */
package com.app.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import com.app.config.AppUtils;
import com.app.callback.StreamCallback;
import com.lanlania.cup.R;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class StringLoader implements Response.ErrorListener, Response.Listener<String> {

    /**
     * Only its JSON-array success, failure and error hooks are used here.
     */
    private StreamCallback callback;
    private com.android.volley.RequestQueue queue;
    RequestOptions config;


    protected StringLoader() {
    }


    protected StringLoader(com.android.volley.RequestQueue queue, RequestOptions config, StreamCallback callback) {
        this.queue = queue;
        this.config = config;
        this.callback = callback;
    }


    public final void load(@NonNull String url) {
        final String baseUrl = AppUtils.getBaseUrl();
        if (!TextUtils.isEmpty(baseUrl)) {
            url = baseUrl + url;
        }
        final String generalParam = AppUtils.getGeneralParam();
        if (generalParam != null) {
            // With a format such as %sk=v, the separator is ? unless the URL already has a query.
            url += String.format(generalParam, url.contains("?") ? "&" : "?");
        }
        url = config.withParams(url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, this, this) {
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                return config.headers != null ? config.headers : super.getHeaders();
            }

            @Override
            public byte[] getBody() throws com.android.volley.AuthFailureError {
                return super.getBody();
            }

            @Override
            public String getBodyContentType() {
                return config.bodyContentType;
            }

            @Override
            protected String getParamsEncoding() {
                return (config.paramsEncoding == null) ? super.getParamsEncoding() : config.paramsEncoding;
            }

            @Override
            public Priority getPriority() {
                return config.priority;
            }


            @Override
            protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
                // Stored so that deliverArray can pass the raw response along with the array.
                networkResponse = response;
                try {
                    if (response == null || response.data == null) {
                        return com.android.volley.Response.error(null);
                    }
                    // Decoded with the configured encoding, or with Volley's default when
                    // paramsEncoding is null.
                    String str = new String(response.data, getParamsEncoding());
                    return com.android.volley.Response.success(str, config.cacheTime == null ? HttpHeaderParser.parseCacheHeaders(response) : RequestOptions.parseCacheEntry(response, config.cacheTime));
                } catch (UnsupportedEncodingException ex) {
                    return com.android.volley.Response.error(new ParseError(ex));
                }
            }
        };
        // Defaults stored here stay in the options for every later load that shares them.
        if (config.retryCount == null) {
            config.retryCount = 1;
        }
        if (config.timeoutMs == null) {
            config.timeoutMs = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
        }
        stringRequest.setShouldCache(config.shouldCache);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(config.timeoutMs, config.retryCount, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setTag(this.config.tag);
        // The request runs asynchronously, and load returns once it is queued.
        this.queue.add(stringRequest);
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // NoConnectionError is tested before its superclass NetworkError. A ServerError with error
        // data reaches deliverError.
        if (volleyError instanceof com.android.volley.NoConnectionError) {
            deliverMessage(R.string.no_connection_error, volleyError);
        } else if (volleyError instanceof com.android.volley.NetworkError) {
            deliverMessage(R.string.network_error, volleyError);
        } else if (volleyError instanceof com.android.volley.TimeoutError) {
            deliverMessage(R.string.timeout_error, volleyError);
        } else if ((volleyError instanceof com.android.volley.ServerError) && !RequestOptions.hasErrorData(volleyError)) {
            deliverMessage(R.string.server_error, volleyError);
        } else if (volleyError instanceof com.android.volley.ParseError) {
            deliverMessage(R.string.parsing_error, volleyError);
        } else {
            deliverError(volleyError);
        }
    }

    NetworkResponse networkResponse;

    private void deliverArray(org.json.JSONArray jsonArray) {
        if (this.callback != null) {
            this.callback.onSuccess(this.config.requestId, networkResponse, jsonArray);
        }
    }

    private void deliverError(com.android.volley.VolleyError volleyError) {
        if (this.callback != null) {
            if (volleyError.networkResponse == null || volleyError.networkResponse.data == null) {
                deliverMessage(R.string.network_error, new com.android.volley.NetworkError());
                return;
            }
            // Unlike the JSON loader, this passes the error body on as raw text in the platform
            // default charset, without parsing it.
            String str = new String(volleyError.networkResponse.data);
            this.callback.onFailure(this.config.requestId, volleyError, str);
        }
    }

    private void deliverMessage(int resId, com.android.volley.VolleyError volleyError) {
        if (this.callback != null) {
            this.callback.onError(this.config.requestId, volleyError, this.config.context.getString(resId));
        }
    }

    public final void setCallback(StreamCallback streamCallback) {
        this.callback = streamCallback;
    }

    @Override
    public final void onResponse(String response) {

        // Both null and [], in any letter case, deliver a null array, so onArray sees null for an
        // empty result.
        if (response.equalsIgnoreCase("null")) {
            deliverArray(null);
        } else if (response.equalsIgnoreCase("[]")) {
            deliverArray(null);
        } else {
            try {
                org.json.JSONArray jsonArray = new org.json.JSONArray(response);
                // An empty array written any other way, such as [ ] with a space, is reported with
                // the parsing message instead.
                if (jsonArray.length() > 0) {
                    deliverArray(jsonArray);
                } else {
                    deliverMessage(R.string.parsing_error, new com.android.volley.ParseError());
                }
            } catch (org.json.JSONException e) {
                // Text that is not a JSON array is reported with the network message and a
                // ParseError. When caching is on, it also clears the queue's whole cache.
                deliverMessage(R.string.network_error, new com.android.volley.ParseError(e));
                if (this.config.shouldCache && this.queue.getCache() != null) {
                    this.queue.getCache().clear();
                }
            }
        }
    }
}
