// Stand-in for Gson's SqlDateTypeAdapter, which is not public in the served Gson: hands on to the
// served Gson's java.sql.Date adapter.
package com.google.gson.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;

final class SqlDateTypeAdapter extends TypeAdapter<Date> {
    private static final TypeAdapter<Date> DELEGATE = new Gson().getAdapter(Date.class);

    @Override
    public Date read(JsonReader in) throws IOException {
        return DELEGATE.read(in);
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        DELEGATE.write(out, value);
    }
}
