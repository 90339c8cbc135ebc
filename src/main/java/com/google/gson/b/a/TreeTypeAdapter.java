package com.google.gson.b.a;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Uses the tree adapters serializer and deserializer where set; a missing one falls back to a
 * delegate looked up on first use.
 */
public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
    private final JsonDeserializer<T> deserializer;
    private final GsonContextImpl context = new GsonContextImpl();
    private final Gson gson;
    private TypeAdapter<T> delegate;
    private final TypeAdapterFactory skipPast;
    private final TypeToken<T> typeToken;
    private final JsonSerializer<T> serializer;

    public TreeTypeAdapter(JsonSerializer<T> serializerAdapter, JsonDeserializer<T> deserializerAdapter,
            Gson gson, TypeToken<T> typeToken, TypeAdapterFactory skipPast) {
        this.serializer = serializerAdapter;
        this.deserializer = deserializerAdapter;
        this.gson = gson;
        this.typeToken = typeToken;
        this.skipPast = skipPast;
    }

    @Override
    public final T read(JsonReader reader) throws IOException {
        T result;
        if (this.deserializer == null) {
            result = delegate().read(reader);
        } else {
            JsonElement tree = Streams.parse(reader);
            // A tree that is a JsonNull gives null without calling the deserializer.
            result = tree instanceof JsonNull ? null
                    : this.deserializer.deserialize(tree, this.typeToken.getType(), this.context);
        }
        return result;
    }

    @Override
    public final void write(JsonWriter writer, T value) throws IOException {
        if (this.serializer == null) {
            delegate().write(writer, value);
        } else if (value == null) {
            writer.nullValue();
        } else {
            Streams.write(this.serializer.serialize(value, this.typeToken.getType(), this.context),
                    writer);
        }
    }

    // Lazily looks up the adapter that is used when no tree adapter is set.
    private TypeAdapter<T> delegate() {
        TypeAdapter<T> delegate = this.delegate;
        // The looked-up delegate is cached in the delegate field, so later calls skip the lookup.
        if (delegate == null) {
            delegate = this.gson.getDelegateAdapter(this.skipPast, this.typeToken);
            this.delegate = delegate;
        }
        return delegate;
    }

    /**
     * The SingleTypeFactory keeps typeAdapter only in the roles it implements: JsonSerializer,
     * JsonDeserializer, or both.
     */
    public static TypeAdapterFactory newFactory(TypeToken<?> typeToken, Object typeAdapter) {
        return new SingleTypeFactory(typeAdapter, typeToken, false, null);
    }

    /**
     * Passed to both tree adapters; it hands each call on to this adapter's Gson.
     */
    private final class GsonContextImpl implements JsonDeserializationContext, JsonSerializationContext {
        @Override
        public JsonElement serialize(Object src) {
            return gson.toJsonTree(src);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc) {
            return gson.toJsonTree(src, typeOfSrc);
        }

        @Override
        public <R> R deserialize(JsonElement json, Type typeOfT) throws JsonParseException {
            return gson.fromJson(json, typeOfT);
        }
    }
}
