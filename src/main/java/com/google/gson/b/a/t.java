package com.google.gson.b.a;

import com.google.gson.a.b_2;
import com.google.gson.s;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps each constant to the text it is written as: its name, or b_2's a() when annotated.
 */
final class t<T extends Enum<T>> extends s {
    private final Map<String, T> a = new HashMap<>();
    private final Map<T, String> b = new HashMap<>();

    @Override
    public final Object a(JsonReader reader) throws IOException {
        Enum constant;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            constant = null;
        } else {
            // An unknown string gives null rather than an error.
            constant = (Enum) this.a.get(reader.nextString());
        }
        return constant;
    }

    @Override
    public final void a(JsonWriter writer, Object value) throws IOException {
        Enum constant = (Enum) value;
        // Every constant is put into b by the constructor, so only a null value writes null.
        writer.value(constant == null ? null : (String) this.b.get(constant));
    }

    public t(Class<T> enumClass) {
        try {
            for (T constant : enumClass.getEnumConstants()) {
                String name = constant.name();
                // Each enum constant is a public field named after it, so the catch below is not
                // expected to run.
                b_2 annotation = (b_2) enumClass.getField(name).getAnnotation(b_2.class);
                if (annotation != null) {
                    name = annotation.a();
                    // Aliases are only added for reading; b keeps the single primary name for
                    // writing.
                    for (String alias : annotation.b()) {
                        this.a.put(alias, constant);
                    }
                }
                // When two entries share one string, the later put wins.
                this.a.put(name, constant);
                this.b.put(constant, name);
            }
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }
}
