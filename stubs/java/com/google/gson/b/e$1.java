// Stand-in for Gson's Streams (tree parse and write) under the obfuscated name
// com.google.gson.b.e$1 the project calls: hands on to the served com.google.gson.internal.Streams.
package com.google.gson.b;

import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.google.gson.j;
import com.google.gson.l;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class e$1 {
    private e$1() {
    }

    // parse: a JSON null (or an empty document) gives an l.
    public static j a(JsonReader reader) {
        JsonElement tree = Streams.parse(reader);
        return tree.isJsonNull() ? new l() : new j(tree);
    }

    // write
    public static void a(j tree, JsonWriter writer) throws IOException {
        Streams.write(tree.a, writer);
    }
}
