package com.dorranor.backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuibarrage.model.MessageEventData;
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the app's servers (README-start.md). NetWorkHelper sends every request to the URL in the system
 * property dorranor.backend with the original host as the first path segment; this server answers
 * /host/path from the data file stubs/backend/data/host/path.json (the whole envelope {code, errorMsg, data}),
 * and an envelope with code 404 for a path without one. A path without a file of its own is answered from its
 * folder's _.json when that exists: one file for every value (a phone number, an id) its last segment may hold.
 * It keeps every request that the app sent.
 * A later page (page, pageNum or current above 1, or a non-blank lastTime, lastId or createTime, in the query or
 * the JSON body; the N-th such cursor request in a row is page N+1) is answered from path.N.json, else with the
 * first page's envelope whose list (the data array, or the first array inside data) is empty.
 * A request naming a houseId (query or JSON body) is answered from path.houseId.json when that file exists.
 * A request sent again as it was (a poll), the N-th time in a row, is answered from path.againN.json when that
 * file exists; after the last of them the next one is answered as the first again.
 * A request whose fields (query, JSON body, else a header; token: the signed-in account's) hold the values a file
 * path.field=value.json names (several joined by &; a value URL-encoded, %2F for /) is answered from that file, and
 * its later pages from path.field=value.N.json; a field written segment.field is that field of the last request
 * sent to a path ending in /segment (get.endorse.endorseBlue=1.json: the side an earlier vote took).
 * A request field holding a list of one value counts as that value.
 * A data file listing request fields in "filterBy" answers only the rows holding the words those fields carry (any
 * string in the row containing each; the list's totals count them), so a search finds what matches, or nothing;
 * "rangeBy" ({"rentPriceRangeList": "cellPrice"}) keeps only the rows whose field lies in a range the request sent.
 * A string value "{{name}}" in a data file is answered as the request's field name (query or JSON body; "" when
 * it has none), so an answer carries what was posted, and "{{#}}" as a fresh id (new1, new2, …).
 * A data file may also name, in "imGroupMessages" ([{"type":14,"number":"1"}]), the IM group messages that the
 * service sends to the room with this answer; the room's group is this process (as in the TUIBarrage stand-in),
 * so each is posted on EventBus as a MessageEventData; an event 6 or 11 (the account's likes) carries its number plus
 * the likes that account sent in rooms since the start, less the goodsConsume of the gifts paid in likes it sent; and in
 * "imGroups" ([{"groupID":"room-1","notification":"…"}]) the info it sets on rooms' IM groups, which the IM stand-in
 * then answers getGroupsInfo with.
 * It also stands in for the file server that the app downloads from directly (see file).
 */
public final class StandInBackend implements AutoCloseable {
    /** One request the app sent. */
    public static final class Sent {
        public final String method, path, body;
        Sent(String method, String path, String body) { this.method = method; this.path = path; this.body = body; }
        @Override public String toString() { return method + " " + path + (body.isEmpty() ? "" : " " + body); }
    }

    private static final class Envelope { MessageEventData[] imGroupMessages; V2TIMGroupInfo[] imGroups; }

    private final MockWebServer server = new MockWebServer();
    private final Path data;
    private final List<Sent> sent = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Integer> cursorPages = new ConcurrentHashMap<>();
    private final Map<String, String> lastSent = new ConcurrentHashMap<>();
    private final Map<String, Integer> sentAgain = new ConcurrentHashMap<>();
    private final Map<String, Integer> likesSent = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger freshIds = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long latency;
    private volatile String url;

    public StandInBackend(Path data) { this.data = data; }

    /** Starts on a free port of 127.0.0.1 and points the app at it. */
    public StandInBackend start() throws IOException {
        TUIBarrageSendView.service = this::sentInRoom;
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                int q = path.indexOf('?');
                if (q >= 0) path = path.substring(0, q);
                String sentBody = request.getBody().readUtf8();
                sent.add(new Sent(request.getMethod(), request.getPath(), sentBody));
                MockResponse served = file(path);
                if (served != null) return served;
                String body;
                try {
                    String header = request.getHeader("Authorization");
                    String token = header == null ? "" : header.replaceFirst("^Bearer ", "");
                    String stem = path.substring(1) + chosen(path, request.getRequestUrl(), sentBody, token, request.getHeaders());
                    Path file = data.resolve(stem + ".json").normalize();
                    if (!Files.isRegularFile(file)) file = file.resolveSibling("_.json");
                    int again = again(path, request.getPath() + " " + sentBody);
                    Path againFile = data.resolve(stem + ".again" + again + ".json").normalize();
                    if (again > 0 && againFile.startsWith(data) && Files.isRegularFile(againFile)) file = againFile;
                    else sentAgain.put(path, 1);
                    String houseId = field(request.getRequestUrl(), sentBody, "houseId");
                    Path houseFile = data.resolve(path.substring(1) + "." + houseId + ".json").normalize();
                    if (houseId != null && houseFile.startsWith(data) && Files.isRegularFile(houseFile)) file = houseFile;
                    int page = page(path, request.getRequestUrl(), sentBody);
                    Path pageFile = data.resolve(stem + "." + page + ".json").normalize();
                    if (page > 1 && pageFile.startsWith(data) && Files.isRegularFile(pageFile)) file = pageFile;
                    body = file.startsWith(data) && Files.isRegularFile(file)
                            ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
                            : "{\"code\":404,\"errorMsg\":\"stand-in has no data for " + path + "\",\"data\":null}";
                    if (page > 1 && !file.equals(pageFile)) body = emptyList(body);
                    body = filtered(body, request.getRequestUrl(), sentBody);
                    body = echo(body, request.getRequestUrl(), sentBody, token);
                } catch (IOException | RuntimeException e) {
                    body = "{\"code\":500,\"errorMsg\":\"" + e + "\",\"data\":null}";
                }
                body = toFileServer(body);
                awaitLatency();
                Envelope im = body.contains("\"imGroupMessages\"") || body.contains("\"imGroups\"")
                        ? new Gson().fromJson(body, Envelope.class) : new Envelope();
                if (im.imGroups != null)
                    for (V2TIMGroupInfo g : im.imGroups) V2TIMManager.getGroupManager().setGroupInfo(g, null);
                if (im.imGroupMessages != null)
                    for (MessageEventData m : im.imGroupMessages) {
                        if (m.type == 6 || m.type == 11) m.number = String.valueOf(Integer.parseInt(m.number) + likesSent.getOrDefault(m.userId, 0));
                        EventBus.getDefault().post(m);
                    }
                return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(body);
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        url = "http://127.0.0.1:" + server.getPort();
        System.setProperty("dorranor.backend", url());
        return this;
    }

    /**
     * A like sent in a room adds its count to the account's likes; a gift paid in likes (type 10) takes its goodsConsume in the
     * gift list. Whether the service takes it: a backpack gift (type 12) that the backpack holds none of (nowCount 0) is refused.
     */
    private boolean sentInRoom(TUIBarrageModel m) {
        int likes = m.type == 3 ? Math.max(m.count, 1) : 0;
        if (m.type == 10 || m.type == 12) try {
            for (JsonElement g : JsonParser.parseString(new String(Files.readAllBytes(data.resolve(m.type == 10 ? GIFTS : PACK)), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("data"))
                if (g.getAsJsonObject().get("goodsId").getAsString().equals(m.goodsId)) {
                    if (m.type == 12 && g.getAsJsonObject().get("nowCount").getAsInt() == 0) return false;
                    likes = -g.getAsJsonObject().get("goodsConsume").getAsInt();
                }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        likesSent.merge(String.valueOf(m.extInfo.get("userId")), likes, Integer::sum);
        return true;
    }

    private static final String GIFTS = "gateway-c.homefinder.example/live/goods/ordinary/list/get.json";
    private static final String PACK = "gateway-c.homefinder.example/live/goods/pack/list/get.json";

    /**
     * Answers wait until the app's clock (SystemClock, the main looper's clock under Robolectric) has run ms past the
     * request and moved on once more (at most a second of real time), as a network answer takes time while the app
     * draws: a runner that holds the clock still while real time passes would else hand an answer over before the
     * frame asked for ahead of its request.
     */
    public StandInBackend latency(long ms) {
        latency = ms;
        return this;
    }

    private void awaitLatency() {
        if (latency <= 0) return;
        long due = android.os.SystemClock.uptimeMillis() + latency, reached = -1;
        for (int i = 0; i < 1000; i++) {
            long now = android.os.SystemClock.uptimeMillis();
            if (reached >= 0 && now > reached) return;
            if (reached < 0 && now >= due) reached = now;
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * The file server the app downloads from directly, not through NetWorkHelper (the launch ad, uni-app packages):
     * its addresses in an answer lead here; a path naming a file that the data folder holds as it is (not a .json
     * answer) is answered with that file's bytes, and a path on it with neither with HTTP 404, as a file server does.
     * Null for any other path.
     */
    private MockResponse file(String path) {
        Path file = data.resolve(path.substring(1)).normalize();
        if (!file.startsWith(data)) return null;
        if (Files.isRegularFile(file)) {
            try {
                okio.Buffer bytes = new okio.Buffer().write(Files.readAllBytes(file));
                awaitLatency();
                return new MockResponse().setBody(bytes);
            } catch (IOException e) {
                return new MockResponse().setResponseCode(500);
            }
        }
        if (!path.startsWith("/" + FILE_SERVER + "/") || Files.isRegularFile(Paths.get(file + ".json"))) return null;
        return new MockResponse().setResponseCode(404)
                .setBody("{\"code\":404,\"errorMsg\":\"stand-in has no file " + path + "\",\"data\":null}");
    }

    private static final String FILE_SERVER = "file-server.homeapp.example";

    private String toFileServer(String body) {
        return body.replace("https://" + FILE_SERVER + "/", url() + "/" + FILE_SERVER + "/");
    }

    /** How many times in a row the same request (path, query and body) was sent before this one: 0 for a new one. */
    private int again(String path, String request) {
        if (!request.equals(lastSent.put(path, request))) sentAgain.remove(path);
        return sentAgain.merge(path, 1, Integer::sum) - 1;
    }

    /** The page a request asks for: 1 for a first page, else its page, pageNum or current, or the cursor's count. */
    private int page(String path, HttpUrl url, String body) {
        for (String name : new String[] {"page", "pageNum", "current", "lastTime", "lastId", "createTime"}) {
            String value = field(url, body, name);
            if (value == null || value.trim().isEmpty()) continue;
            if (name.startsWith("last") || name.equals("createTime")) return cursorPages.merge(path, 1, Integer::sum) + 1;
            if (value.matches("\\d+")) return Integer.parseInt(value);
        }
        cursorPages.remove(path);
        return 1;
    }

    /**
     * The condition of the answer chosen by what the request carries: ".field=value" (several joined by "&", the value
     * URL-encoded) when a file path.field=value.json exists whose fields the request's query or JSON body, else its
     * header of that name (cityCode), all hold with those values (the field token is the signed-in account's token, from
     * the Authorization header), the longest such first; "" for none.
     */
    private String chosen(String path, HttpUrl url, String body, String token, okhttp3.Headers headers) throws IOException {
        Path dir = data.resolve(path.substring(1, path.lastIndexOf('/') + 1)).normalize(); // a path ending in / keeps its files in that folder
        String name = path.substring(path.lastIndexOf('/') + 1) + ".";
        if (!dir.startsWith(data) || !Files.isDirectory(dir)) return "";
        String best = "";
        try (java.util.stream.Stream<Path> files = Files.list(dir)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String n = f.getFileName().toString();
                if (!n.startsWith(name) || !n.endsWith(".json") || !n.contains("=")) continue;
                String condition = n.substring(name.length(), n.length() - ".json".length());
                boolean holds = true;
                for (String c : condition.split("&")) {
                    String[] fv = c.split("=", 2);
                    String value = fv[0].equals("token") ? token : fv[0].contains(".") ? sentBefore(fv[0]) : field(url, body, fv[0]);
                    if (value == null) value = headers.get(fv[0]);
                    holds &= java.net.URLDecoder.decode(fv[1], "UTF-8").equals(value);
                }
                if (holds && condition.length() > best.length()) best = condition;
            }
        }
        return best.isEmpty() ? "" : "." + best;
    }

    /** For "segment.field": that field of the last request sent to a path ending in /segment (what an earlier post set); null if none. */
    private String sentBefore(String name) {
        String segment = "/" + name.substring(0, name.indexOf('.')), field = name.substring(name.indexOf('.') + 1);
        synchronized (sent) {
            for (int i = sent.size() - 1; i >= 0; i--) {
                HttpUrl url = server.url(sent.get(i).path);
                if (url.encodedPath().endsWith(segment)) return field(url, sent.get(i).body, field);
            }
        }
        return null;
    }

    /** The value of name in the query, else in the JSON body (a list of one value: that value); null when neither has it. */
    private static String field(HttpUrl url, String body, String name) {
        String value = url.queryParameter(name);
        JsonObject json = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        JsonElement e = json.get(name);
        if (e != null && e.isJsonArray() && e.getAsJsonArray().size() == 1) e = e.getAsJsonArray().get(0);
        if (value == null && e != null && e.isJsonPrimitive()) value = e.getAsString();
        return value;
    }

    /**
     * The answer narrowed to the rows that hold the words the request's fields that "filterBy" lists carry (any string
     * in a row containing each) and whose fields that "rangeBy" names ({"rentPriceRangeList": "cellPrice"}) lie in one
     * of the ranges ([{start, end}]) the request's JSON field sent: the data array, or each array inside data (one of
     * several left empty is dropped), whose totalRecords or total becomes the count kept and totalPages 1. Unchanged
     * when those fields are blank.
     */
    private static String filtered(String body, HttpUrl url, String sentBody) {
        if (!body.contains("\"filterBy\"") && !body.contains("\"rangeBy\"")) return body;
        JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
        List<String> words = new ArrayList<>();
        for (JsonElement by : envelope.has("filterBy") ? envelope.getAsJsonArray("filterBy") : new JsonArray()) {
            String word = field(url, sentBody, by.getAsString());
            if (word != null && !word.trim().isEmpty()) words.add(word.trim());
        }
        JsonObject sent = sentBody.startsWith("{") ? JsonParser.parseString(sentBody).getAsJsonObject() : new JsonObject();
        Map<String, JsonArray> ranges = new java.util.HashMap<>();
        if (envelope.has("rangeBy")) for (Map.Entry<String, JsonElement> by : envelope.getAsJsonObject("rangeBy").entrySet())
            if (sent.has(by.getKey()) && sent.get(by.getKey()).isJsonArray() && sent.getAsJsonArray(by.getKey()).size() > 0)
                ranges.put(by.getValue().getAsString(), sent.getAsJsonArray(by.getKey()));
        if (words.isEmpty() && ranges.isEmpty()) return body;
        JsonObject holder = envelope.get("data").isJsonObject() ? envelope.getAsJsonObject("data") : envelope;
        List<String> lists = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : holder.entrySet())
            if (e.getValue().isJsonArray() && (holder != envelope || e.getKey().equals("data"))) lists.add(e.getKey());
        int kept = 0;
        for (String name : lists) {
            JsonArray rows = new JsonArray();
            for (JsonElement row : holder.getAsJsonArray(name))
                if (words.stream().allMatch(w -> holds(row, w)) && ranges.entrySet().stream().allMatch(r -> inRange(row, r.getKey(), r.getValue()))) rows.add(row);
            kept += rows.size();
            if (rows.size() == 0 && lists.size() > 1) holder.remove(name);
            else holder.add(name, rows);
        }
        for (String total : new String[] {"totalRecords", "total"}) if (holder.has(total)) holder.addProperty(total, kept);
        if (holder.has("totalPages")) holder.addProperty("totalPages", 1);
        return envelope.toString();
    }

    /** Whether the row's number field lies in one of the ranges ({start, end}; a null or missing one is no bound). */
    private static boolean inRange(JsonElement row, String field, JsonArray ranges) {
        JsonElement v = row.getAsJsonObject().get(field);
        if (v == null || !v.isJsonPrimitive()) return false;
        for (JsonElement r : ranges) {
            JsonElement start = r.getAsJsonObject().get("start"), end = r.getAsJsonObject().get("end");
            if ((start == null || start.isJsonNull() || start.getAsDouble() <= v.getAsDouble())
                    && (end == null || end.isJsonNull() || v.getAsDouble() <= end.getAsDouble())) return true;
        }
        return false;
    }

    private static boolean holds(JsonElement e, String word) {
        if (e.isJsonPrimitive()) return e.getAsJsonPrimitive().isString() && e.getAsString().contains(word);
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (holds(x, word)) return true;
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) if (holds(x.getValue(), word)) return true;
        return false;
    }

    /**
     * The answer with each string value "{{name}}" set to the request's field name ("{{token}}": the signed-in account's
     * token), as a server echoes a post, and
     * each "{{#}}" set to a fresh id (new1, new2, …), as a server names what it stores.
     */
    private String echo(String body, HttpUrl url, String sentBody, String token) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"\\{\\{(\\w+|#)}}\"").matcher(body);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String value = m.group(1).equals("#") ? "new" + freshIds.incrementAndGet()
                    : m.group(1).equals("token") ? token : field(url, sentBody, m.group(1));
            String json = new Gson().toJson(value == null ? "" : value);
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(json));
        }
        return m.appendTail(out).toString();
    }

    /** The envelope with its list emptied: data itself when it is an array, else the first array inside data. */
    private static String emptyList(String body) {
        JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
        JsonElement data = envelope.get("data");
        if (data != null && data.isJsonArray()) envelope.add("data", new JsonArray());
        else if (data != null && data.isJsonObject())
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet())
                if (e.getValue().isJsonArray()) {
                    e.setValue(new JsonArray());
                    break;
                }
        return envelope.toString();
    }

    public static StandInBackend startDefault() throws IOException {
        return new StandInBackend(Paths.get("stubs/backend/data").toAbsolutePath().normalize()).start();
    }

    /** Kept at the start: the server's own getters wait while it shuts down, and an answer may still be on its way. */
    public String url() { return url; }

    /** The requests the app sent so far, in order. */
    public List<Sent> sent() { synchronized (sent) { return new ArrayList<>(sent); } }

    /** The bodies the app sent to paths that start with prefix (for instance "/comapi.house.example/push"). */
    public List<String> bodiesTo(String prefix) {
        List<String> out = new ArrayList<>();
        for (Sent s : sent()) if (s.path.startsWith(prefix)) out.add(s.body);
        return out;
    }

    @Override public void close() throws IOException {
        System.clearProperty("dorranor.backend");
        TUIBarrageSendView.service = null;
        server.shutdown();
    }
}
