/*
 * Builds a factory that gives Gson a TreeTypeAdapter only for the type token it was created with.
 * The constructor sorts the supplied object into serializer and deserializer roles and stores the
 * token. create compares each requested TypeToken against that token. On a match it wraps the
 * stored roles in a new adapter that names this factory as the one to skip when it later looks up
 * a delegate.
 */
package com.google.gson.b.a;

import com.app.config.RequestConfig;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

final class SingleTypeFactory implements TypeAdapterFactory {
    private final TypeToken<?> exactType;
    private final JsonDeserializer<?> deserializer;
    private final boolean matchRawType;
    private final Class<?> hierarchyType;
    private final JsonSerializer<?> serializer;

    SingleTypeFactory(Object typeAdapter, TypeToken<?> typeToken, boolean matchRaw, Class<?> baseType) {
        // An object implementing both interfaces fills both serializer and deserializer.
        this.serializer = typeAdapter instanceof JsonSerializer
                ? (JsonSerializer<?>) typeAdapter : null;
        this.deserializer = typeAdapter instanceof JsonDeserializer
                ? (JsonDeserializer<?>) typeAdapter : null;
        RequestConfig.checkArgument(this.serializer != null || this.deserializer != null);
        this.exactType = typeToken;
        // The flag and hierarchy type are set to false and null whatever matchRaw and baseType
        // hold.
        this.matchRawType = false;
        this.hierarchyType = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        boolean matches;
        // With matchRawType false the second test never holds, so a match needs token equality: a
        // token for List<String> matches List<String> but not raw List.
        if (this.exactType != null) {
            // Equality uses TypeToken.equals, which compares the stored types.
            matches = this.exactType.equals(typeToken)
                    || (this.matchRawType && this.exactType.getType() == typeToken.getRawType());
        } else {
            matches = this.hierarchyType.isAssignableFrom(typeToken.getRawType());
        }
        // Builds a new TreeTypeAdapter on each match, with this factory as its skipPast; no match gives null.
        return matches
                ? new TreeTypeAdapter<T>((JsonSerializer<T>) this.serializer, (JsonDeserializer<T>) this.deserializer,
                        gson, typeToken, this)
                : null;
    }
}
