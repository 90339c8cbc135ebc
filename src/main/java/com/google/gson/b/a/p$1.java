package com.google.gson.b.a;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

/**
 * Passed to both tree adapters; it hands each call on to the Gson of the outer p.
 */
class p$1 implements JsonDeserializationContext, JsonSerializationContext {
    private final p outer;

    p$1(p outer) {
        this.outer = outer;
    }

    @Override
    public JsonElement serialize(Object src) {
        return outer.gson.toJsonTree(src);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc) {
        return outer.gson.toJsonTree(src, typeOfSrc);
    }

    @Override
    public <R> R deserialize(JsonElement json, Type typeOfT) throws JsonParseException {
        return outer.gson.fromJson(json, typeOfT);
    }
}
