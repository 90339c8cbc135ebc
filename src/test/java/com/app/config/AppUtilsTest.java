/*
 * Device-free checks of AppUtils' static helpers: email validation, SHA-1 over two parts,
 * short-code extraction, Tehran-time formatting, status-code mapping, HTTP body and header
 * parsing, and saving cookies into a jar. response builds a bodyless OkHttp response from a
 * method, a code and header name/value pairs.
 */
package com.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;

public class AppUtilsTest {

    private static Response response(String method, int code, String... headers) {
        Request request = new Request.Builder().url("http://service.example/").method(method, null).build();
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
                .headers(Headers.of(headers)).build();
    }

    @Test
    public void checksEmailAndHashesAndFindsShortCodes() {
        assertTrue(AppUtils.isValid("ali.rezaei@mail.example.com"));
        // A domain without a dot and an address with a space are rejected, and null gives false
        // rather than throwing.
        assertFalse(AppUtils.isValid("ali@mail"));
        assertFalse(AppUtils.isValid("ali rezaei@mail.com"));
        assertFalse(AppUtils.isValid(null));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", AppUtils.toSHA1("ab", "c"));
        // One string per line: the first line's code comes back alone, and the second line's two
        // codes come back as one string together with the text between them.
        assertEquals(Arrays.asList("[quote id=1]", "[image id=2] and [video id=3]"),
                AppUtils.getShortCodeString("intro [quote id=1]\ntext [image id=2] and [video id=3] end"));
    }

    @Test
    public void writesTimesInIranTimeOnADeviceInAnotherZone() {
        TimeZone device = TimeZone.getDefault();
        // Forcing UTC shows the output is in Tehran time whatever the device zone; finally
        // restores the device zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // 12:00 UTC on 10 January 2024 is 15:30 in Tehran.
            Date noon = new Date(1704888000000L);
            assertEquals("۱۵:۳۰", AppUtils.getTime(noon));
            // The date-time form puts the time first, then the date.
            assertEquals("۱۵:۳۰ ۲۰۲۴-۰۱-۱۰", AppUtils.getDateTime(noon));
        } finally {
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void mapsStatusCodes() {
        // As tested, 204 and 404 give 0, while 101, 302 and 503 give 1.
        assertEquals(0, AppUtils.parse(204));
        assertEquals(1, AppUtils.parse(302));
        assertEquals(0, AppUtils.parse(404));
        assertEquals(1, AppUtils.parse(503));
        assertEquals(1, AppUtils.parse(101));
    }

    @Test
    public void readsHttpHeaders() {
        // HEAD never has a body even with Content-Length, and a 204 has none, but a 304 or 100
        // counts as having one when Content-Length or chunked Transfer-Encoding says so.
        assertFalse(AppUtils.hasBody(response("HEAD", 200, "Content-Length", "5")));
        assertTrue(AppUtils.hasBody(response("GET", 200)));
        assertFalse(AppUtils.hasBody(response("GET", 204)));
        assertTrue(AppUtils.hasBody(response("GET", 304, "Content-Length", "5")));
        assertTrue(AppUtils.hasBody(response("GET", 100, "Transfer-Encoding", "chunked")));
        assertEquals(12, AppUtils.contentLength(response("GET", 200, "Content-Length", "12")));
        // A length that does not parse gives -1.
        assertEquals(-1, AppUtils.contentLength(response("GET", 200, "Content-Length", "twelve")));
        assertEquals(42, AppUtils.parseSeconds("42", 7));
        // A negative value gives 0, a value beyond the int range gives Integer.MAX_VALUE, and null
        // gives the default, here 7.
        assertEquals(0, AppUtils.parseSeconds("-5", 7));
        assertEquals(Integer.MAX_VALUE, AppUtils.parseSeconds("3000000000", 7));
        assertEquals(7, AppUtils.parseSeconds(null, 7));
    }

    @Test
    public void savesResponseCookiesToTheJar() {
        final List<Cookie> saved = new ArrayList<>();
        CookieJar jar = new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                saved.addAll(cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return saved;
            }
        };
        // A single Set-Cookie header reaches the jar as one cookie named sid.
        AppUtils.receiveHeaders(jar, HttpUrl.parse("http://service.example/"), Headers.of("Set-Cookie", "sid=7"));
        assertEquals(1, saved.size());
        assertEquals("sid", saved.get(0).name());
    }
}
