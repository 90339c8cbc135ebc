// Stand-in for Gson's SqlDateTypeAdapter under its obfuscated name com.google.gson.b.a.n: hands on
// to the served Gson's java.sql.Date adapter. No anonymous classes here (n$1 is a project file).
package com.google.gson.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.s;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;

final class n extends s<Date> {
    private static final TypeAdapter<Date> a = new Gson().getAdapter(Date.class);

    @Override
    public Date a(JsonReader in) throws IOException {
        return a.read(in);
    }

    @Override
    public void a(JsonWriter out, Date value) throws IOException {
        a.write(out, value);
    }
}
