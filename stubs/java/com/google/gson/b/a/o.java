// Stand-in for Gson's TimeTypeAdapter under its obfuscated name com.google.gson.b.a.o: hands on
// to the served Gson's java.sql.Time adapter. No anonymous classes here (o$1 is a project file).
package com.google.gson.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.s;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;

final class o extends s<Time> {
    private static final TypeAdapter<Time> a = new Gson().getAdapter(Time.class);

    @Override
    public Time a(JsonReader in) throws IOException {
        return a.read(in);
    }

    @Override
    public void a(JsonWriter out, Time value) throws IOException {
        a.write(out, value);
    }
}
