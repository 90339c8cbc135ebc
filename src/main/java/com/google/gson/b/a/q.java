package com.google.gson.b.a;

import com.app.config.RequestConfig;
import com.google.gson.c.a_2;
import com.google.gson.e;
import com.google.gson.i;
import com.google.gson.s;
import com.google.gson.t;

final class q implements t {
    private final a_2<?> a;
    private final i<?> e;
    private final boolean b;
    private final Class<?> c;
    private final com.google.gson.p<?> d;

    q(Object typeAdapter, a_2<?> typeToken, boolean matchRaw, Class<?> baseType) {
        // An object implementing both interfaces fills both d and e.
        this.d = typeAdapter instanceof com.google.gson.p ? (com.google.gson.p<?>) typeAdapter : null;
        this.e = typeAdapter instanceof i ? (i<?>) typeAdapter : null;
        // At least one adapter role must be present.
        RequestConfig.checkArgument(this.d != null || this.e != null);
        this.a = typeToken;
        this.b = false;
        this.c = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> s<T> a(e gson, a_2<T> typeToken) {
        boolean matches;
        if (this.a != null) {
            // Equality uses a_2.equals, which compares the stored types b.
            matches = this.a.equals(typeToken) || (this.b && this.a.b() == typeToken.a());
        } else {
            matches = this.c.isAssignableFrom(typeToken.a());
        }
        // Builds a new p on each match, with this factory as its e_3; no match gives null.
        return matches
                ? new p<T>((com.google.gson.p<T>) this.d, (i<T>) this.e, gson, typeToken, this)
                : null;
    }
}
