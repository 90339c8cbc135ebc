// Stand-in for Gson's JsonNull under its obfuscated name com.google.gson.l.
package com.google.gson;

public final class l extends j {
    public l() {
        super(JsonNull.INSTANCE);
    }
}
