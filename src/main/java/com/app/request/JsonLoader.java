/*
 * Sends one Volley JSON-object request per call and routes the outcome to a JsonCallback.
 * loadWithBody builds the final URL from AppUtils's base URL and general parameter and the
 * options' own parameters. It creates a request whose headers, content type, encoding, priority
 * and caching come from the shared RequestOptions, fills retry and timeout defaults into those
 * options, and queues the request. Volley then calls onResponse or onErrorResponse on this object.
 * Errors become a localized message through onError, or a parsed JSON error body through
 * onFailure.
 */
package com.app.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import com.app.config.AppUtils;
import com.app.callback.JsonCallback;
import com.lanlania.cup.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class JsonLoader implements Response.ErrorListener, Response.Listener<JSONObject> {
    private JsonCallback callback;
    /**
     * Shared with the caller. loadWithBody writes default retry and timeout values into it, and
     * later loads reuse them.
     */
    RequestOptions config;
    RequestQueue queue;

    protected JsonLoader() {
    }

    protected JsonLoader(RequestQueue requestQueue, RequestOptions options, JsonCallback jsonCallback) {
        this.queue = requestQueue;
        this.config = options;
        this.callback = jsonCallback;
    }

    public final void load(@NonNull String url) {
        loadWithBody(Request.Method.GET, url, null);
    }


    /**
     * method is the Volley method code, and body is the request body or null.
     */
    public final void loadWithBody(int method, @NonNull String url, JSONObject body) {
        final String baseUrl = AppUtils.getBaseUrl();
        if (!TextUtils.isEmpty(baseUrl)) {
            url = baseUrl + url;
        }
        final String generalParam = AppUtils.getGeneralParam();
        if (generalParam != null) {
            // generalParam is a format string that receives the separator. With a format of %sk=v,
            // /a becomes /a?k=v and /a?x=1 becomes /a?x=1&k=v.
            url += String.format(generalParam, url.contains("?") ? "&" : "?");
        }
        url = config.withParams(url);
        JsonObjectRequest objectRequest = new JsonObjectRequest(method, url, body, this, this) {
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                // A null header map falls back to Volley's default headers.
                return config.headers != null ? config.headers : super.getHeaders();
            }

            @Override
            public byte[] getBody() {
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
            protected com.android.volley.Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Stored during parsing, so onResponse passes on the last response this loader
                // parsed.
                networkResponse = response;
                try {
                    if (!(response == null || response.data == null)) {
                        String jsonString = new String(response.data, getParamsEncoding());
                        // Without a cacheTime, the cache entry follows the response headers;
                        // otherwise RequestOptions.parseCacheEntry builds it from cacheTime.
                        return com.android.volley.Response.success(new JSONObject(jsonString), config.cacheTime == null ? HttpHeaderParser.parseCacheHeaders(response) : RequestOptions.parseCacheEntry(response, config.cacheTime));
                    }
                } catch (UnsupportedEncodingException ex) {
                    return com.android.volley.Response.error(new ParseError(ex));
                } catch (JSONException e) {
                    // When caching is on, a body that is not valid JSON clears the queue's whole
                    // cache, not only this URL's entry.
                    if (JsonLoader.this.config.shouldCache && JsonLoader.this.queue.getCache() != null) {
                        JsonLoader.this.queue.getCache().clear();
                    }
                    return com.android.volley.Response.error(new ParseError(e));
                }
                return com.android.volley.Response.error(null);
            }
        };
        // DefaultRetryPolicy takes retryCount as its maximum number of retries, so the default of
        // 1 allows one retry after the first attempt.
        if (config.retryCount == null) {
            config.retryCount = 1;
        }
        if (config.timeoutMs == null) {
            config.timeoutMs = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
        }
        objectRequest.setShouldCache(config.shouldCache);
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(config.timeoutMs, this.config.retryCount, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets callers cancel, through the queue, every request that shares it.
        objectRequest.setTag(this.config.tag);
        this.queue.add(objectRequest);
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        // Order matters here: in Volley, NoConnectionError extends NetworkError, so testing
        // NetworkError first would hide it. A ServerError that carries error data falls through to
        // deliverError.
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

    @Override
    public final void onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            deliverMessage(R.string.parsing_error, new com.android.volley.ParseError());
        } else if (this.callback != null) {
            this.callback.onSuccess(this.config.requestId, networkResponse, jsonObject);
        }
    }

    private void deliverError(com.android.volley.VolleyError volleyError) {
        if (this.callback != null) {
            // Without a response body, the original error is replaced by a new NetworkError
            // carrying the network message.
            if (volleyError.networkResponse == null || volleyError.networkResponse.data == null) {
                deliverMessage(R.string.network_error, new com.android.volley.NetworkError());
                return;
            }
            try {
                // Decodes with the platform default charset; a body that is not a JSON object is
                // reported with the parsing message.
                org.json.JSONObject jsonObject = new org.json.JSONObject(new String(volleyError.networkResponse.data));
                this.callback.onFailure(this.config.requestId, volleyError, jsonObject);
            } catch (org.json.JSONException e) {
                deliverMessage(R.string.parsing_error, volleyError);
            }
        }
    }

    private void deliverMessage(int resId, com.android.volley.VolleyError volleyError) {
        if (this.callback != null) {
            // requestId comes from the options, and the message text comes from the options'
            // context resources.
            this.callback.onError(this.config.requestId, volleyError, this.config.context.getString(resId));
        }
    }

    public final void setCallback(JsonCallback jsonCallback) {
        this.callback = jsonCallback;
    }
}
