// Stand-in for Gson's SqlTimeTypeAdapter, which is not public in the served Gson: hands on to the
// served Gson's java.sql.Time adapter.
package com.google.gson.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;

final class SqlTimeTypeAdapter extends TypeAdapter<Time> {
    private static final TypeAdapter<Time> DELEGATE = new Gson().getAdapter(Time.class);

    @Override
    public Time read(JsonReader in) throws IOException {
        return DELEGATE.read(in);
    }

    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        DELEGATE.write(out, value);
    }
}
