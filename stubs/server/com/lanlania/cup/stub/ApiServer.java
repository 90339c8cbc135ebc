// Stand-in for the app's API server (http://service.example/device/api/v1/): see the class comment below.
package com.lanlania.cup.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stands in for the app's API server (http://service.example/device/api/v1/, which no machine here
 * reaches). A small HTTP server on 127.0.0.1 and a free port that serves, computed from the seed
 * data in seed.json beside this file, the paths the app's request classes build: category news
 * pages, news detail, related posts, comments (list, and POST storing a comment or reply), match
 * events, today's matches, active competitions, standings, search, TV schedule, and the image and
 * media files the data names. JSON field names are the app models' field names; dates use the
 * app's JsonMapper format.
 */
public final class ApiServer {
    static final String API = "/device/api/v1/";
    private static final String SEED = "stubs/server/com/lanlania/cup/stub/seed.json";

    private final HttpServer http;
    private final String root;
    private final JsonObject seed;
    private final List<JsonObject> comments = new ArrayList<>();
    private final Set<String> files = new HashSet<>();
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private volatile URI lastRequest;

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort();
        String text = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
        JsonObject data = JsonParser.parseString(text).getAsJsonObject();
        // Posts without a picture of their own get a placeholder named after the post.
        for (String table : new String[]{"Posts", "TvSchedule"})
            for (JsonElement p : data.getAsJsonArray(table))
                if (!p.getAsJsonObject().has("ImageUrl"))
                    p.getAsJsonObject().addProperty("ImageUrl", "/files/p" + p.getAsJsonObject().get("PostId") + ".png");
        seed = absolute(data).getAsJsonObject();
        files.add("avatar.png");
        for (JsonElement c : seed.getAsJsonArray("Comments")) comments.add(c.getAsJsonObject());
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes the daemon state of the thread that starts it.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a server on a free loopback port. */
    public static ApiServer start() {
        try {
            return new ApiServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return root + API;
    }

    public void stop() {
        http.stop(0);
    }

    /** The newest request's target as it arrived, escapes and all. */
    public URI lastRequest() {
        return lastRequest;
    }

    /** Number of requests so far whose path below the base URL starts with pathPrefix. */
    public int hits(String pathPrefix) {
        int n = 0;
        for (Map.Entry<String, AtomicInteger> e : hits.entrySet())
            if (e.getKey().startsWith(pathPrefix)) n += e.getValue().get();
        return n;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            lastRequest = ex.getRequestURI();
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                if (files.contains(name)) send(ex, 200, contentType(name), file(name));
                else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!path.startsWith(API)) {
                json(ex, 404, message("not found"));
                return;
            }
            path = path.substring(API.length());
            hits.computeIfAbsent(path, k -> new AtomicInteger()).incrementAndGet();
            byte[] body = ex.getRequestBody().readAllBytes();
            route(ex, path, ex.getRequestMethod(), new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            json(ex, 500, message(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String path, String method, String body) throws IOException {
        Matcher m;
        if ((m = match("category/(\\d+)/news/page/(\\d+)/count/(\\d+)", path)) != null) {
            int category = num(m, 1);
            if (!fault(ex, find("Categories", "PostCategoryId", category)))
                json(ex, 200, page(postList(category, null), num(m, 2), num(m, 3)));
        } else if ((m = match("news/(\\d+)", path)) != null) {
            JsonObject post = find("Posts", "PostId", num(m, 1));
            if (post == null) json(ex, 404, message("no such post"));
            else json(ex, 200, post(post, true));
        } else if ((m = match("news/(\\d+)/featured/count/(\\d+)", path)) != null) {
            JsonObject post = find("Posts", "PostId", num(m, 1));
            if (post == null) json(ex, 404, message("no such post"));
            else json(ex, 200, featured(post, num(m, 2)));
        } else if ((m = match("comment/PostId/(\\d+)", path)) != null) {
            json(ex, 200, commentTree(num(m, 1), 0, ""));
        } else if (match("comment", path) != null && "POST".equals(method)) {
            addComment(ex, JsonParser.parseString(body).getAsJsonObject());
        } else if ((m = match("matchevent/matchid/(\\d+)", path)) != null) {
            JsonObject match = find("Matches", "MatchId", num(m, 1));
            if (match == null) json(ex, 404, message("no such match"));
            else if (!fault(ex, match)) json(ex, 200, match(match, true));
        } else if ((m = match("competition/match/date/today/(\\d+)/(\\d+)", path)) != null) {
            todayMatches(ex, num(m, 1), num(m, 2));
        } else if (match("competition/active", path) != null) {
            JsonArray out = new JsonArray();
            for (JsonElement c : seed.getAsJsonArray("Competitions"))
                if (c.getAsJsonObject().get("Active").getAsBoolean()) out.add(competition(c.getAsJsonObject()));
            json(ex, 200, out);
        } else if ((m = match("competition/competitiongroupresult/(\\d+)", path)) != null) {
            JsonObject standing = standing(num(m, 1));
            if (standing == null) json(ex, 404, message("no such group"));
            else json(ex, 200, standing);
        } else if ((m = match("search/page/(\\d+)/text/(.*)/category/(\\d+)/count/(\\d+)", path)) != null) {
            search(ex, num(m, 1), m.group(2), num(m, 3), num(m, 4));
        } else if (match("TvSchedule", path) != null) {
            JsonArray out = new JsonArray();
            for (JsonElement p : seed.getAsJsonArray("TvSchedule")) out.add(post(p.getAsJsonObject(), true));
            json(ex, 200, out);
        } else {
            json(ex, 404, message("not found"));
        }
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static int num(Matcher m, int group) {
        return Integer.parseInt(m.group(group));
    }

    /** Answers with the entity's Fault (status and body) when it has one. */
    private boolean fault(HttpExchange ex, JsonObject entity) throws IOException {
        if (entity == null || !entity.has("Fault")) return false;
        JsonObject f = entity.getAsJsonObject("Fault");
        byte[] body = f.get("Body").getAsString().getBytes(StandardCharsets.UTF_8);
        send(ex, f.get("Status").getAsInt(), "application/json; charset=utf-8", body);
        return true;
    }

    private void json(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // An empty error body goes chunked: with Content-Length 0 the JDK client gives no error stream.
        ex.sendResponseHeaders(status, body.length == 0 && status < 500 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", text);
        return o;
    }

    // ---------------------------------------------------------------- seed helpers

    /** Turns every "/files/..." string into an absolute URL of this server and notes the file. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet())
                entry.setValue(absolute(entry.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            files.add(e.getAsString().substring("/files/".length()));
            return new JsonPrimitive(root + e.getAsString());
        }
        return e;
    }

    private JsonObject find(String table, String idField, long id) {
        for (JsonElement e : seed.getAsJsonArray(table))
            if (e.getAsJsonObject().get(idField).getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private static int intOr(JsonObject o, String field, int fallback) {
        return o.has(field) ? o.get(field).getAsInt() : fallback;
    }

    private static String date(LocalDateTime time) {
        Date d = Date.from(time.atZone(ZoneId.systemDefault()).toInstant());
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(d);
    }

    /** Copy of a seed object without the seed-only fields. */
    private static JsonObject strip(JsonObject o, String... seedOnly) {
        JsonObject c = o.deepCopy();
        for (String f : seedOnly) c.remove(f);
        return c;
    }

    private static JsonArray page(List<JsonObject> items, int page, int count) {
        JsonArray out = new JsonArray();
        int from = Math.max(page - 1, 0) * count;
        for (int i = from; i < Math.min(from + count, items.size()); i++) out.add(items.get(i));
        return out;
    }

    // ---------------------------------------------------------------- posts

    private static boolean inCategory(JsonObject post, int category) {
        if (category == 0) return true;
        for (JsonElement c : post.getAsJsonArray("Categories"))
            if (c.getAsInt() == category) return true;
        return false;
    }

    /** Posts of a category (0: all), newest first, optionally only those holding text. */
    private List<JsonObject> postList(int category, String text) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("Posts")) {
            JsonObject p = e.getAsJsonObject();
            if (inCategory(p, category) && (text == null || holds(p, text))) posts.add(p);
        }
        posts.sort(Comparator.comparingInt((JsonObject p) -> p.get("AgeMinutes").getAsInt())
                .thenComparing(p -> -p.get("PostId").getAsLong()));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) out.add(post(p, false));
        return out;
    }

    private static boolean holds(JsonObject post, String text) {
        String t = text.toLowerCase(Locale.ROOT);
        for (String f : new String[]{"Name", "ShortDescription", "FullDescription"})
            if (post.has(f) && post.get(f).getAsString().toLowerCase(Locale.ROOT).contains(t)) return true;
        return false;
    }

    /** A PostModel, or with detail a PostDetailModel. */
    private JsonObject post(JsonObject p, boolean detail) {
        JsonObject o = strip(p, "Categories", "AgeMinutes", "DayOffset", "Attrs", "ShortCodes", "FullDescription");
        // Publish dates are worked out from the clock on each request: now minus AgeMinutes, plus
        // DayOffset days. The same post therefore reports a later PublisheDate on later calls; for
        // example, AgeMinutes 90 asked at 12:00 gives 10:30.
        LocalDateTime published = LocalDateTime.now().withNano(0).minusMinutes(intOr(p, "AgeMinutes", 0))
                .plusDays(intOr(p, "DayOffset", 0));
        o.addProperty("Slug", "post-" + p.get("PostId").getAsLong());
        o.addProperty("PublisheDate", date(published));
        o.addProperty("CreatedDateUTC", date(published));
        JsonArray categories = new JsonArray();
        if (p.has("Categories"))
            for (JsonElement c : p.getAsJsonArray("Categories"))
                categories.add(strip(find("Categories", "PostCategoryId", c.getAsInt()), "Fault"));
        o.add("PostCategories", categories);
        if (!detail) return o;
        String full = p.has("FullDescription") ? p.get("FullDescription").getAsString()
                : "<p>" + (p.has("ShortDescription") ? p.get("ShortDescription").getAsString() : "") + "</p>";
        o.addProperty("FullDescription", full);
        o.addProperty("ShortCodes", p.has("ShortCodes") ? gson.toJson(p.get("ShortCodes")) : "[]");
        JsonArray attrs = new JsonArray();
        if (p.has("Attrs")) {
            int i = 0;
            for (JsonElement e : p.getAsJsonArray("Attrs")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject attr = new JsonObject();
                JsonObject type = new JsonObject();
                type.addProperty("Slug", a.get("Slug").getAsString());
                type.addProperty("Name", a.has("Name") ? a.get("Name").getAsString() : a.get("Slug").getAsString());
                attr.addProperty("PostTypeAttrValueId", p.get("PostId").getAsLong() * 10 + i++);
                attr.addProperty("Slug", a.get("Slug").getAsString());
                attr.addProperty("Name", type.get("Name").getAsString());
                JsonElement value = a.get("Value");
                attr.addProperty("Value", value.isJsonPrimitive() ? value.getAsString() : gson.toJson(value));
                attr.add("PostTypeAttr", type);
                attrs.add(attr);
            }
            if (p.has("DayOffset")) attrs.add(tvDate(p.get("PostId").getAsLong(), published.toLocalDate()));
        }
        o.add("PostTypeAttrValues", attrs);
        o.add("EntityCommentModels", commentTree(p.get("PostId").getAsLong(), 0, ""));
        return o;
    }

    /** Related posts: the newest of the post's first category, without the post itself. */
    private JsonArray featured(JsonObject post, int count) {
        int category = post.getAsJsonArray("Categories").get(0).getAsInt();
        List<JsonObject> related = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("Posts"))
            if (inCategory(e.getAsJsonObject(), category) && e != post) related.add(e.getAsJsonObject());
        related.sort(Comparator.comparingInt(p -> p.get("AgeMinutes").getAsInt()));
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(count, related.size()); i++) out.add(post(related.get(i), true));
        return out;
    }

    private void search(HttpExchange ex, int page, String text, int category, int count) throws IOException {
        JsonObject c = find("Categories", "PostCategoryId", category);
        if (fault(ex, c)) return;
        JsonObject item1 = new JsonObject();
        item1.addProperty("Text", text);
        JsonObject cat = new JsonObject();
        cat.addProperty("PostCategoryId", category);
        if (c != null) {
            cat.add("Name", c.get("Name"));
            cat.add("Slug", c.get("Slug"));
        }
        item1.add("PostCategory", cat);
        JsonObject o = new JsonObject();
        o.add("Item1", item1);
        o.add("Item2", page(postList(category, text), page, count));
        json(ex, 200, o);
    }

    /** TV schedule date attribute: the Persian (Jalali) date of the given day, as yyyy/mm/dd. */
    private static JsonObject tvDate(long postId, LocalDate day) {
        int[] j = jalali(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        JsonObject type = new JsonObject();
        type.addProperty("Slug", "TvScheduleDate");
        type.addProperty("Name", "TvScheduleDate");
        JsonObject attr = new JsonObject();
        attr.addProperty("PostTypeAttrValueId", postId * 10 + 9);
        attr.addProperty("Slug", "TvScheduleDate");
        attr.addProperty("Name", "TvScheduleDate");
        attr.addProperty("Value", String.format(Locale.US, "%04d/%02d/%02d", j[0], j[1], j[2]));
        attr.add("PostTypeAttr", type);
        return attr;
    }

    /** Gregorian to Jalali by counting days from the Jalali epoch (33-year cycles). */
    static int[] jalali(int gy, int gm, int gd) {
        int[] monthStart = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + monthStart[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + (int) (days / 31) : 7 + (int) ((days - 186) / 30);
        int jd = days < 186 ? 1 + (int) (days % 31) : 1 + (int) ((days - 186) % 30);
        return new int[]{(int) jy, jm, jd};
    }

    // ---------------------------------------------------------------- comments

    /** The post's comments under parent, each with its replies nested, oldest first. */
    private JsonArray commentTree(long postId, long parent, String parentPath) {
        JsonArray out = new JsonArray();
        synchronized (comments) {
            for (JsonObject c : comments) {
                if (c.get("EntityPKId").getAsLong() != postId || intOr(c, "EntityCommentParentId", 0) != parent)
                    continue;
                long id = c.get("EntityCommentId").getAsLong();
                String path = parentPath.isEmpty() ? String.valueOf(id) : parentPath + "/" + id;
                JsonObject o = strip(c, "Email");
                o.addProperty("EntityCommentParentId", parent);
                o.addProperty("EntityCommentParentPath", path);
                if (!o.has("Avatar")) o.addProperty("Avatar", root + "/files/avatar.png");
                o.addProperty("Active", true);
                o.addProperty("Published", true);
                o.add("EntityCommentModels", commentTree(postId, id, path));
                out.add(o);
            }
        }
        return out;
    }

    private void addComment(HttpExchange ex, JsonObject body) throws IOException {
        long postId = body.has("EntityPKId") ? body.get("EntityPKId").getAsLong() : 0;
        if (find("Posts", "PostId", postId) == null) {
            json(ex, 404, message("no such post"));
            return;
        }
        JsonObject c = new JsonObject();
        synchronized (comments) {
            long id = 0;
            for (JsonObject o : comments) id = Math.max(id, o.get("EntityCommentId").getAsLong());
            c.addProperty("EntityCommentId", id + 1);
            c.addProperty("EntityPKId", postId);
            if (body.has("EntityCommentParentId") && !body.get("EntityCommentParentId").isJsonNull())
                c.addProperty("EntityCommentParentId", body.get("EntityCommentParentId").getAsLong());
            for (String f : new String[]{"Name", "Email", "Description"})
                if (body.has(f) && !body.get(f).isJsonNull()) c.add(f, body.get(f));
            // Posted comments are kept only in this process's list and are never written back to
            // seed.json. Each takes the largest existing id plus one, so seed ids up to 7 give the
            // new comment id 8.
            comments.add(c);
        }
        json(ex, 200, strip(c, "Email"));
    }

    // ---------------------------------------------------------------- matches and competitions

    private LocalDateTime matchTime(JsonObject m) {
        return LocalDate.now().plusDays(intOr(m, "DayOffset", 0)).atTime(LocalTime.parse(m.get("Time").getAsString()));
    }

    private JsonObject team(int id) {
        return find("Teams", "TeamId", id);
    }

    /** A MatchModel with its teams and, when asked, its events in minute order. */
    private JsonObject match(JsonObject m, boolean events) {
        JsonObject o = strip(m, "DayOffset", "Time", "Fault");
        LocalDateTime time = matchTime(m);
        o.addProperty("MatchTime", date(time));
        o.addProperty("MatchTimeStamp", time.atZone(ZoneId.systemDefault()).toEpochSecond());
        o.add("TeamModel", team(m.get("TeamAId").getAsInt()));
        o.add("TeamModel1", team(m.get("TeamBId").getAsInt()));
        JsonArray list = new JsonArray();
        if (events) {
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("Events"))
                if (e.getAsJsonObject().get("MatchId").getAsInt() == m.get("MatchId").getAsInt()) sorted.add(e.getAsJsonObject());
            sorted.sort(Comparator.comparingInt(e -> e.get("Minute").getAsInt()));
            for (JsonObject e : sorted) {
                JsonObject ev = e.deepCopy();
                ev.addProperty("EventDateTime", date(time.plusMinutes(e.get("Minute").getAsInt())));
                ev.add("MatchEventTypeModel", find("EventTypes", "MatchEventTypeId", e.get("MatchEventTypeId").getAsInt()));
                ev.add("Team", team(e.get("TeamId").getAsInt()));
                list.add(ev);
            }
        }
        o.add("MatchEventModels", list);
        return o;
    }

    private void todayMatches(HttpExchange ex, int page, int count) throws IOException {
        List<JsonObject> today = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("Matches"))
            if (matchTime(e.getAsJsonObject()).toLocalDate().equals(LocalDate.now())) today.add(e.getAsJsonObject());
        today.sort(Comparator.comparing(this::matchTime));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : today) items.add(match(m, false));
        JsonObject o = new JsonObject();
        o.addProperty("Count", items.size());
        if (page * count < items.size())
            o.addProperty("NextPageLink", baseUrl() + "competition/match/date/today/" + (page + 1) + "/" + count);
        o.add("Items", page(items, page, count));
        json(ex, 200, o);
    }

    private JsonObject competition(JsonObject c) {
        JsonObject o = strip(c, "Active", "Groups");
        JsonArray groups = new JsonArray();
        for (JsonElement g : c.getAsJsonArray("Groups")) {
            JsonObject group = strip(g.getAsJsonObject(), "Results");
            group.addProperty("CompetitionId", c.get("CompetitionId").getAsInt());
            groups.add(group);
        }
        o.add("CompetitionGroupModels", groups);
        return o;
    }

    /** The group's table: played, goal difference and points computed, sorted by points then goal difference. */
    private JsonObject standing(int groupId) {
        for (JsonElement ce : seed.getAsJsonArray("Competitions")) {
            JsonObject c = ce.getAsJsonObject();
            for (JsonElement ge : c.getAsJsonArray("Groups")) {
                JsonObject g = ge.getAsJsonObject();
                if (g.get("CompetitionGroupId").getAsInt() != groupId) continue;
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement re : g.getAsJsonArray("Results")) {
                    JsonObject r = re.getAsJsonObject().deepCopy();
                    int won = r.get("Won").getAsInt(), drawn = r.get("Drawn").getAsInt(), lost = r.get("Lost").getAsInt();
                    r.addProperty("CompetitionGroupResultId", groupId * 100 + r.get("TeamId").getAsInt());
                    r.addProperty("CompetitionId", c.get("CompetitionId").getAsInt());
                    r.addProperty("CompetitionGroupId", groupId);
                    r.addProperty("Played", won + drawn + lost);
                    r.addProperty("GoalDifference", r.get("GoalsFor").getAsInt() - r.get("GoalsAgainst").getAsInt());
                    r.addProperty("Points", 3 * won + drawn);
                    r.add("TeamModel", team(r.get("TeamId").getAsInt()));
                    rows.add(r);
                }
                rows.sort(Comparator.comparingInt((JsonObject r) -> -r.get("Points").getAsInt())
                        .thenComparingInt(r -> -r.get("GoalDifference").getAsInt()));
                JsonObject o = strip(g, "Results");
                o.addProperty("CompetitionId", c.get("CompetitionId").getAsInt());
                JsonArray results = new JsonArray();
                for (JsonObject r : rows) results.add(r);
                o.add("CompetitionGroupResultModels", results);
                return o;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- files

    private static String contentType(String name) {
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "image/png";
    }

    private static byte[] file(String name) {
        if (name.endsWith(".mp3")) return mp3();
        if (name.endsWith(".mp4")) return mp4();
        // Every image the data names is a generated 96 by 64 picture. Its colour is taken from the
        // file name's hash, not from a stored picture.
        return png(96, 64, 0xFF000000 | (name.hashCode() * 0x9E3779B1 & 0x7F7F7F) + 0x404040);
    }

    /** A PNG of one colour with a lighter diagonal band, so pictures differ by file name. */
    static byte[] png(int w, int h, int argb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean band = Math.abs(x - y - (w - h) / 2) < 8;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int v = argb >> shift & 0xFF;
                    raw.write(band ? (v + 255) / 2 : v);
                }
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** About a second of silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono). */
    static byte[] mp3() {
        // Media files are placeholders. Each frame is 417 bytes (144 × 128000 / 44100 = 417.9,
        // truncated) and holds only a header, with the rest zeros.
        int frame = 144 * 128000 / 44100;
        ByteBuffer b = ByteBuffer.allocate(frame * 38);
        for (int i = 0; i < 38; i++) {
            b.position(i * frame);
            b.put(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC4});
        }
        return b.array();
    }

    /** An MP4 of a file-type box and a movie box whose header gives ten seconds. */
    static byte[] mp4() {
        ByteBuffer b = ByteBuffer.allocate(24 + 116);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII));
        b.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII));
        b.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(10000).putInt(0x00010000).putShort((short) 0x0100);
        b.position(b.position() + 10);
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int v : matrix) b.putInt(v);
        b.position(b.position() + 24);
        b.putInt(2);
        return b.array();
    }
}
