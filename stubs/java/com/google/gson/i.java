// Stand-in for Gson's JsonDeserializer under its obfuscated name com.google.gson.i:
// a(j, Type, h) is deserialize.
package com.google.gson;

import java.lang.reflect.Type;

public interface i<T> {
    T a(j json, Type typeOfT, h context);
}
