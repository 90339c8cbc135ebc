package com.app.request;

import com.app.callback.StringCallback;

/**
 * The loader for a StringCallback. It holds the callback and sends nothing itself.
 */
public final class RequestLoader {
    private StringCallback callback;

    RequestLoader(StringCallback callback) {
        this.callback = callback;
    }

    public final void setCallback(StringCallback stringCallback) {
        this.callback = stringCallback;
    }
}
