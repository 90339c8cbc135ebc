// Stand-in for Gson's JsonSerializationContext under its obfuscated name com.google.gson.o:
// the context handed to a serializer (nothing calls a member of it).
package com.google.gson;

public interface o {
}
