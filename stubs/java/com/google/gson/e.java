// Stand-in for Gson's Gson under its obfuscated name com.google.gson.e: wraps a served
// com.google.gson.Gson, which does the work.
package com.google.gson;

import com.google.gson.c.a_2;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class e {
    private final Gson a;

    public e(Gson gson) {
        this.a = gson;
    }

    // getDelegateAdapter: the stand-in factories are not registered in the served Gson, so the
    // adapter after skipPast is the served Gson's own adapter for the type.
    @SuppressWarnings("unchecked")
    public <T> s<T> a(t skipPast, a_2<T> type) {
        final TypeAdapter<T> delegate = (TypeAdapter<T>) a.getAdapter(TypeToken.get(type.b()));
        return new s<T>() {
            @Override
            public T a(JsonReader in) throws IOException {
                return delegate.read(in);
            }

            @Override
            public void a(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }
        };
    }
}
