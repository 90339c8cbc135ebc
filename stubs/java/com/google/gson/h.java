// Stand-in for Gson's JsonDeserializationContext under its obfuscated name com.google.gson.h:
// the context handed to a deserializer (nothing calls a member of it).
package com.google.gson;

public interface h {
}
