/*
 * Turns org.json objects, arrays and JSON strings into typed objects with Gson. One builder with a
 * fixed date pattern is shared, and each call creates a new Gson from it.
 */
package com.lanlania.cup.helpers;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonMapper {

    private GsonBuilder gsonBuilder = new GsonBuilder();

    public JsonMapper() {
        this.gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * A null JSONObject gives null instead of being parsed.
     */
    public final <T> T fromJsonObject(JSONObject json, Class<T> classType) {
        return json == null
                ? null
                : this.gsonBuilder.create().fromJson(json.toString(), classType);
    }

    /**
     * Pass an array class such as Item[].class; a null array gives an empty list.
     */
    public final <T> ArrayList<T> fromJsonArray(JSONArray jsonArray, Class<T[]> classType) {
        return jsonArray == null
                ? new ArrayList<>()
                : fromJsonString(jsonArray.toString(), classType);
    }

    public final <T> ArrayList<T> fromJsonString(String string, Class<T[]> classType) {
        // Both null and "" give an empty list without calling Gson.
        if (TextUtils.isEmpty(string))
            return new ArrayList<>();

        T[] ts = this.gsonBuilder.create().fromJson(string, classType);
        // The fixed-size Arrays.asList view is copied into an ArrayList, so the returned list can
        // grow.
        return new ArrayList<>(Arrays.asList(ts));
    }
}
