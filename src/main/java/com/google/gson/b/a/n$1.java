package com.google.gson.b.a;

import com.google.gson.c.a_2;
import com.google.gson.e;
import com.google.gson.s;
import com.google.gson.t;

import java.sql.Date;

final class n$1 implements t {
    @Override
    public final <T> s<T> a(e gson, a_2<T> typeToken) {
        // Exact class match only: subclasses of java.sql.Date get null, not an n.
        return typeToken.a() == Date.class ? (s<T>) new n() : null;
    }
}
