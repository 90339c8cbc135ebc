// Stand-in for Gson's JsonElement under its obfuscated name com.google.gson.j: holds the served
// Gson's tree, which adapters read and build.
package com.google.gson;

public class j {
    public final JsonElement a;

    public j(JsonElement element) {
        this.a = element;
    }
}
