/*
 * Base JSON-object callback with empty hooks for subclasses to override; onSuccess hands the
 * request id and parsed object to onObject and drops the network response.
 */
package com.app.callback;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonCallback implements ResponseCallback {
    public void onFailure(int requestId, VolleyError volleyError, JSONObject jsonObject) {

    }

    public void onObject(int requestId, JSONObject jsonObject) {

    }

    @Override
    public void onError(int requestId, VolleyError volleyError, String message) {

    }

    public void  onSuccess(int requestId, NetworkResponse networkResponse, JSONObject jsonObject) {
        onObject(requestId, jsonObject);
    }




}
