// Stand-in for Gson's TypeAdapter under its obfuscated name com.google.gson.s:
// a(JsonReader) is read, a(JsonWriter, T) is write.
package com.google.gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class s<T> {
    public abstract T a(JsonReader in) throws IOException;

    public abstract void a(JsonWriter out, T value) throws IOException;
}
