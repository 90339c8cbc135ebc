package com.google.gson.b.a;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps each constant to the text it is written as: its name, or SerializedName's value() when
 * annotated.
 */
final class EnumTypeAdapter<T extends Enum<T>> extends TypeAdapter {
    private final Map<String, T> nameToConstant = new HashMap<>();
    private final Map<T, String> constantToName = new HashMap<>();

    @Override
    public final Object read(JsonReader reader) throws IOException {
        Enum constant;
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            constant = null;
        } else {
            // An unknown string gives null rather than an error.
            constant = this.nameToConstant.get(reader.nextString());
        }
        return constant;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        Enum constant = (Enum) value;
        // Every constant is put into constantToName by the constructor, so only a null value writes
        // null.
        writer.value(constant == null ? null : this.constantToName.get(constant));
    }

    public EnumTypeAdapter(Class<T> enumClass) {
        try {
            for (T constant : enumClass.getEnumConstants()) {
                String name = constant.name();
                // Each enum constant is a public field named after it, so the catch below is not
                // expected to run.
                SerializedName annotation = enumClass.getField(name).getAnnotation(SerializedName.class);
                if (annotation != null) {
                    name = annotation.value();
                    // Aliases are only added for reading; constantToName keeps the single primary
                    // name for writing.
                    for (String alias : annotation.alternate()) {
                        this.nameToConstant.put(alias, constant);
                    }
                }
                // When two entries share one string, the later put wins.
                this.nameToConstant.put(name, constant);
                this.constantToName.put(constant, name);
            }
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }
}
