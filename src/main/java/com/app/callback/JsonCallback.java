package com.app.callback;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonCallback implements ResponseCallback {
    /**
     * The hooks are empty for subclasses to override. onSuccess forwards only the id and the
     * object to onObject.
     */
    public void onFailure(int i, VolleyError volleyError, JSONObject jsonObject) {

    }

    public void onObject(int i, JSONObject jsonObject) {

    }

    @Override
    public void onError(int i, VolleyError volleyError, String str) {

    }

    public void  onSuccess(int i, NetworkResponse networkResponse, JSONObject jsonObject) {
        onObject(i, jsonObject);
    }




}
