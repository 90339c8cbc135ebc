package com.google.gson.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.a.b_2;
import com.google.gson.c.a_2;
import com.google.gson.e;
import com.google.gson.h;
import com.google.gson.i;
import com.google.gson.j;
import com.google.gson.s;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;

import org.junit.Test;

public class GsonPiecesTest {

    static final class Score {
        int home;
        int away;
    }

    enum Side {
        @b_2(a = "home", b = {"host"}) HOME,
        AWAY
    }

    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    @Test
    public void treeAdapterReadsThroughDeserializerAndWritesThroughGson() throws IOException {
        i<Score> dashed = new i<Score>() {
            @Override
            public Score a(j json, Type type, h context) {
                String[] parts = json.a.getAsString().split("-");
                Score score = new Score();
                score.home = Integer.parseInt(parts[0]);
                score.away = Integer.parseInt(parts[1]);
                return score;
            }
        };
        e gson = new e(new Gson());
        com.google.gson.t factory = p.a(a_2.a(Score.class), dashed);
        assertNull(factory.a(gson, a_2.a(String.class)));

        s<Score> adapter = factory.a(gson, a_2.a(Score.class));
        Score score = adapter.a(json("\"2-1\""));
        assertEquals(2, score.home);
        assertEquals(1, score.away);
        assertNull(adapter.a(json("null")));

        StringWriter out = new StringWriter();
        adapter.a(new JsonWriter(out), score);
        assertEquals("{\"home\":2,\"away\":1}", out.toString());
    }

    @Test
    public void enumAdapterUsesAnnotatedNameAndAlias() throws IOException {
        t<Side> adapter = new t<>(Side.class);
        assertEquals(Side.HOME, adapter.a(json("\"home\"")));
        assertEquals(Side.HOME, adapter.a(json("\"host\"")));
        assertEquals(Side.AWAY, adapter.a(json("\"AWAY\"")));
        assertNull(adapter.a(json("\"HOME\"")));

        StringWriter out = new StringWriter();
        adapter.a(new JsonWriter(out), Side.HOME);
        assertEquals("\"home\"", out.toString());
    }
}
