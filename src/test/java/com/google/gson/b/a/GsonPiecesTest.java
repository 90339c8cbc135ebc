/*
 * Exercises two Gson adapters directly, without a Gson builder. The first test builds a
 * TreeTypeAdapter factory bound to Score with only a deserializer. It checks that the factory
 * declines other types, that reads go through the deserializer, and that writes fall back to the
 * Gson instance's reflective form. The second test checks that EnumTypeAdapter reads a constant by
 * its SerializedName value or alternate, and otherwise by the constant name itself.
 */
package com.google.gson.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;

import org.junit.Test;

public class GsonPiecesTest {

    /**
     * The expected written JSON lists home then away, matching the order the fields are declared
     * here.
     */
    static final class Score {
        int home;
        int away;
    }

    /**
     * HOME is read from "home" or its alternate "host" and written as "home"; AWAY has no
     * annotation, so its JSON name is the constant name.
     */
    enum Side {
        @SerializedName(value = "home", alternate = {"host"}) HOME,
        AWAY
    }

    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    @Test
    public void treeAdapterReadsThroughDeserializerAndWritesThroughGson() throws IOException {
        JsonDeserializer<Score> dashed = new JsonDeserializer<Score>() {
            @Override
            public Score deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
                // Splits on the dash: "2-1" gives parts {"2", "1"}, so home is 2 and away is 1;
                // input without a dash makes parts[1] throw.
                String[] parts = json.getAsString().split("-");
                Score score = new Score();
                score.home = Integer.parseInt(parts[0]);
                score.away = Integer.parseInt(parts[1]);
                return score;
            }
        };
        Gson gson = new Gson();
        TypeAdapterFactory factory = TreeTypeAdapter.newFactory(TypeToken.get(Score.class), dashed);
        // The factory matches only Score's type token, so asking it for String yields null and
        // leaves Gson free to look elsewhere.
        assertNull(factory.create(gson, TypeToken.get(String.class)));

        TypeAdapter<Score> adapter = factory.create(gson, TypeToken.get(Score.class));
        Score score = adapter.read(json("\"2-1\""));
        assertEquals(2, score.home);
        assertEquals(1, score.away);
        // A literal null reads as null rather than reaching the deserializer, whose getAsString
        // call could not handle it.
        assertNull(adapter.read(json("null")));

        StringWriter out = new StringWriter();
        adapter.write(new JsonWriter(out), score);
        // The output is an object with both fields, not the dashed string, because writing never
        // passes through the deserializer.
        assertEquals("{\"home\":2,\"away\":1}", out.toString());
    }

    @Test
    public void enumAdapterUsesAnnotatedNameAndAlias() throws IOException {
        EnumTypeAdapter<Side> adapter = new EnumTypeAdapter<>(Side.class);
        assertEquals(Side.HOME, adapter.read(json("\"home\"")));
        assertEquals(Side.HOME, adapter.read(json("\"host\"")));
        assertEquals(Side.AWAY, adapter.read(json("\"AWAY\"")));
        // Case matters: "HOME" matches neither the annotated name nor the alias, so the read
        // yields null instead of throwing.
        assertNull(adapter.read(json("\"HOME\"")));

        StringWriter out = new StringWriter();
        adapter.write(new JsonWriter(out), Side.HOME);
        // Writing uses the annotated value, so HOME comes out in lowercase.
        assertEquals("\"home\"", out.toString());
    }
}
