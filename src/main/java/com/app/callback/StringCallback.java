/*
 * Base string callback with empty hooks for subclasses to override; onSuccess hands the response
 * to onString without its request id.
 */
package com.app.callback;

import com.android.volley.VolleyError;

public class StringCallback implements ResponseCallback {


    public void onFailure(int requestId, String response) {

    }

    public void onString( String response) {

    }

    @Override
    public void onError(int requestId, VolleyError volleyError, String message) {

    }

    public void onSuccess(int requestId, String response) {
        onString(response);
    }


}
