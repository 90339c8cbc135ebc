// Stand-in for Gson's TypeAdapterFactory under its obfuscated name com.google.gson.t:
// a(e, a_2) is create, giving null for types the factory does not handle.
package com.google.gson;

import com.google.gson.c.a_2;

public interface t {
    <T> s<T> a(e gson, a_2<T> type);
}
