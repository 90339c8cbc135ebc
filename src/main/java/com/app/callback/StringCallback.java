package com.app.callback;

import com.android.volley.VolleyError;

public class StringCallback implements ResponseCallback {


    public void onFailure(int i, String str) {

    }

    public void onString( String str) {

    }

    @Override
    public void onError(int i, VolleyError volleyError, String str) {

    }

    /**
     * Only the string is passed on; the id is dropped.
     */
    public void onSuccess(int i, String s) {
        onString(s);
    }


}
