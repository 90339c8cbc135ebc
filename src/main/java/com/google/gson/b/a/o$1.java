package com.google.gson.b.a;

import com.google.gson.c.a_2;
import com.google.gson.e;
import com.google.gson.s;
import com.google.gson.t;

import java.sql.Time;

final class o$1 implements t {
    @Override
    public final <T> s<T> a(e gson, a_2<T> typeToken) {
        // Exact class match only: subclasses of java.sql.Time get null, not an o.
        return typeToken.a() == Time.class ? (s<T>) new o() : null;
    }
}
