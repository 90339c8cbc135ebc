/*
 * Builds a JSON loader that carries two parameters taken from the device, the Android ID and a
 * SHA-1 based token made from it, both added before build. submitComment then sends a CommentModel
 * as a JSON body by POST to "comment". A DeviceRegistrationListener handles the reply and signals
 * the DoneCallback.
 */
package com.lanlania.cup.repository.api.cache;

import android.content.Context;
import android.provider.Settings;

import com.android.volley.Request;
import com.app.config.AppUtils;
import com.app.request.JsonLoader;
import com.app.request.RequestBuilder;
import com.lanlania.cup.repository.api.callbacks.Refreshable;
import com.lanlania.cup.repository.api.callbacks.DoneCallback;
import com.lanlania.cup.repository.api.models.CommentModel;

import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.JsonNull;

public final class DeviceRegistrationRequest extends BaseRequest implements Refreshable {

    final DoneCallback listener;

    private final JsonLoader request;

    public DeviceRegistrationRequest(Context context, DoneCallback doneCallback) {
        this(context, doneCallback, 0);
    }

    private DeviceRegistrationRequest(Context context, DoneCallback doneCallback, int n) {
        RequestBuilder requestBuilder = new RequestBuilder(context);

        requestBuilder.setMethod(Request.Method.GET);

        // Read from Settings.Secure once per instance, in the constructor.
        String deviceId = getDeviceId(context);
        String tokenId = AppUtils.toSHA1(deviceId, "<token-salt>");

        requestBuilder.addParam("TokenId", tokenId);
        requestBuilder.addParam("DeviceId", deviceId);

        this.listener = doneCallback;

        request = requestBuilder.build(new DeviceRegistrationListener(this));
    }

    @Override
    public void refresh() {
        request.setCallback(null);
    }

    public void submitComment(CommentModel comment) {
        // The builder was set to GET, but this call names POST explicitly for the request that
        // carries the body.
        request.loadWithBody(Request.Method.POST, "comment", toJson(comment));
    }

    private static JSONObject toJson(CommentModel comment) {
        JSONObject obj;
        try {
            Gson gson = new Gson();
            String json;
            // A null comment is written as JSON null, the text "null", which is not an object, so
            // new JSONObject throws and the catch returns an empty object.
            if (comment == null) {
                StringWriter writer = new StringWriter();
                gson.toJson(JsonNull.INSTANCE, writer);
                json = writer.toString();
            } else {
                StringWriter writer = new StringWriter();
                // Serialising with the runtime class also includes the fields of any CommentModel
                // subclass.
                gson.toJson(comment, comment.getClass(), writer);
                json = writer.toString();
            }
            // Gson's output is parsed again so the loader receives an org.json JSONObject.
            obj = new JSONObject(json);
        } catch (JSONException ex) {
            // A parse failure falls back to an empty object, so the method never returns null.
            obj = new JSONObject();
        }
        return obj;
    }

    private static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
