package com.app.request;

import android.content.Context;

import com.app.callback.JsonCallback;
import com.app.callback.StreamCallback;
import com.app.callback.StringCallback;
import com.app.config.AppUtils;
import com.lanlania.cup.repository.api.models.CacheModel;

/**
 * Starts from the shared config in AppUtils; each setter returns the builder, build hands the
 * options to the loader for the callback's type.
 */
public final class RequestBuilder {
    private final RequestOptions options = new RequestOptions();

    public RequestBuilder(Context context) {
        options.context = context;
        options.headers = AppUtils.getHeader();
        options.paramsEncoding = AppUtils.getEncoding();
        options.retryCount = AppUtils.getRetry();
        options.timeoutMs = AppUtils.getTimeOut();
    }

    public RequestBuilder setMethod(int method) {
        options.method = method;
        return this;
    }

    public RequestBuilder setContentType(String contentType) {
        options.bodyContentType = contentType;
        return this;
    }

    public RequestBuilder setCacheEnabled(boolean cacheEnabled) {
        options.shouldCache = cacheEnabled;
        return this;
    }

    public RequestBuilder setCacheModel(CacheModel cacheModel) {
        options.cacheTime = cacheModel;
        return this;
    }

    public RequestBuilder addParam(String name, String value) {
        options.params.put(name, value);
        return this;
    }

    public RequestBuilder setMaxRetries(int maxRetries) {
        options.retryCount = maxRetries;
        return this;
    }

    public RequestLoader build(StringCallback callback) {
        return new RequestLoader(callback);
    }

    public StringLoader build(StreamCallback callback) {
        return new StringLoader(AppUtils.getRequestQueue(), options, callback);
    }

    public JsonLoader build(JsonCallback callback) {
        return new JsonLoader(AppUtils.getRequestQueue(), options, callback);
    }
}
