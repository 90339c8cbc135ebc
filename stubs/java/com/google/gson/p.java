// Stand-in for Gson's JsonSerializer under its obfuscated name com.google.gson.p:
// a(T, Type, o) is serialize.
package com.google.gson;

import java.lang.reflect.Type;

public interface p<T> {
    j a(T src, Type typeOfSrc, o context);
}
