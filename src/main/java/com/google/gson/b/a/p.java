package com.google.gson.b.a;

import com.google.gson.b.e$1;
import com.google.gson.c.a_2;
import com.google.gson.e;
import com.google.gson.i;
import com.google.gson.j;
import com.google.gson.l;
import com.google.gson.s;
import com.google.gson.t;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Uses the tree adapters a and b where set; a missing one falls back to a delegate looked up on
 * first use.
 */
public final class p<T> extends s<T> {
    private final i<T> b;
    private final p$1 f = new p$1(this);
    private final e c;
    private s<T> g;
    private final t e_3;
    private final a_2<T> d;
    private final com.google.gson.p<T> a;

    public p(com.google.gson.p<T> serializerAdapter, i<T> deserializerAdapter, e gson, a_2<T> typeToken,
            t skipPast) {
        this.a = serializerAdapter;
        this.b = deserializerAdapter;
        this.c = gson;
        this.d = typeToken;
        this.e_3 = skipPast;
    }

    @Override
    public final T a(JsonReader reader) throws IOException {
        T result;
        if (this.b == null) {
            result = b().a(reader);
        } else {
            j tree = e$1.a(reader);
            // A tree that is an l gives null without calling b.
            result = tree instanceof l ? null : this.b.a(tree, this.d.b(), this.f);
        }
        return result;
    }

    @Override
    public final void a(JsonWriter writer, T value) throws IOException {
        if (this.a == null) {
            b().a(writer, value);
        } else if (value == null) {
            writer.nullValue();
        } else {
            e$1.a(this.a.a(value, this.d.b(), this.f), writer);
        }
    }

    // Lazily looks up the adapter that is used when no tree adapter is set.
    private s<T> b() {
        s<T> delegate = this.g;
        // The looked-up delegate is cached in g, so later calls skip the lookup.
        if (delegate == null) {
            delegate = this.c.a(this.e_3, this.d);
            this.g = delegate;
        }
        return delegate;
    }

    /**
     * The q keeps typeAdapter only in the roles it implements: com.google.gson.p, i, or both.
     */
    public static t a(a_2<?> typeToken, Object typeAdapter) {
        return new q(typeAdapter, typeToken, false, null);
    }
}
