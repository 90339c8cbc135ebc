/*
 * Holds global request settings. Each setter stores its value, makes this instance the one
 * AppUtils.config refers to and returns it for chaining, so the instance configured last is the
 * current one. Construction alone does not publish an instance.
 */
package com.app.config;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class RequestConfig {
    String encoding;
    String baseUrl;
    Integer retryCount;
    Map<String, String> headers;
    RequestQueue queue;
    // Nothing sets these two; they read as absent.
    String generalParam;
    Integer timeOut;

    /**
     * Starts with UTF-8, an empty header map and a new Volley queue. retryCount and baseUrl stay
     * null until set.
     */
    public RequestConfig(Context context) {
        encoding = "UTF-8";
        headers = new HashMap<>();
        queue = Volley.newRequestQueue(context);
    }


    public final RequestConfig setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
        AppUtils.config = this;
        return this;
    }

    public final RequestConfig setQueue(RequestQueue queue) {
        this.queue = queue;
        AppUtils.config = this;
        return this;
    }

    public final RequestConfig setHeaders(Map<String, String> headers) {
        // The map is stored as given and replaces the empty one from the constructor.
        this.headers = headers;
        AppUtils.config = this;
        return this;
    }

    public final RequestConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        AppUtils.config = this;
        return this;
    }

    /**
     * Throws a NullPointerException without a message for null, and otherwise returns the argument
     * unchanged.
     */
    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * Throws an IllegalArgumentException without a message when the condition is false.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
