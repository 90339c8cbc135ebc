/*
 * Reports the outcome of a DeviceRegistrationRequest to its DoneCallback: an object reply triggers
 * onDone, while failure and error trigger onError.
 */
package com.lanlania.cup.repository.api.cache;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.lanlania.cup.repository.api.jsonhandlers.ObjectResponseHandler;

import org.json.JSONObject;

final class DeviceRegistrationListener extends ObjectResponseHandler {

    private DeviceRegistrationRequest request;

    DeviceRegistrationListener(DeviceRegistrationRequest request) {
        this.request = request;
    }

    @Override
    public void onObject(int id, @Nullable JSONObject response) {
        super.onObject(id, response);
        // The body is not read; reaching this method is enough to signal completion.
        request.listener.onDone();
    }

    @Override
    public void onFailure(int code, VolleyError error, @Nullable JSONObject body) {
        super.onFailure(code, error, body);
        // A failure carries a JSON body instead of a message, so an empty message is sent with the
        // code.
        request.listener.onError("", code);
    }

    @Override
    public void onError(int code, @Nullable VolleyError error, String message) {
        super.onError(code, error, message);
        request.listener.onError(message, code);
    }

}
