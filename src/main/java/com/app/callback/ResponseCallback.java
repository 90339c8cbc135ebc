/*
 * Declares the error hook that the JSON, stream and string callbacks share.
 */
package com.app.callback;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

interface ResponseCallback {
    void onError(int requestId, @Nullable VolleyError error, String message);
}
