package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * STAND-IN for the app's real server, which cannot be had here: one local HTTP + websocket server
 * (okhttp MockWebServer) on 127.0.0.1 that answers the REST calls of api/Api and EventTracker and
 * the chart websocket, from the small data set in stubs/backend/data and an in-memory store of
 * what the app writes (accounts, tokens, portfolios, alerts, favourites).
 *
 * Address: system property "backend.url", the same setting config.ApiConfig reads (with the same
 * default, http://127.0.0.1:8080/); mvn test sets it to a free port. Data folder: property "backend.data"
 * (default stubs/backend/data).
 *
 * Answers, in this order: a Java route registered with {@link #route} (CoreEndpoints and the
 * parts' *Endpoints classes), else a data file data/<part>/<path>.json (the value of "data"; a file
 * whose top object has "code" is sent as it is), else {"code":"404"}. data/common holds shared data
 * that routes read with {@link #data}; data/<part>/ws/<channel>.json is the data of a socket channel. List data is filtered by
 * each query parameter named like a field of its items and paged by pageNum/pageSize. The times in
 * a data file are moved by whole days so that its newest is of the last day ({@link #dated}).
 */
public class BackendServer {
    /** Part classes whose static register(BackendServer) adds their routes and socket channels. */
    private static final String[] PARTS = {"backend.CoreEndpoints", "backend.HomeEndpoints",
            "backend.MarketEndpoints", "backend.KlineEndpoints", "backend.DataEndpoints",
            "backend.SettingsEndpoints"};

    private static BackendServer instance;
    /** Held so that the quieter level stays (one INFO line per request otherwise). */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    public final Store store = new Store();
    public final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Function<JsonObject, JsonElement>> channels = new HashMap<>();
    private final Map<String, File> files = new HashMap<>();
    private final File dataDir;
    private MockWebServer server;
    private String url;

    /** A REST endpoint: returns the "data" of a success envelope, a {@link Raw} body, a MockResponse sent as it is, or throws {@link Fail}. */
    public interface Route {
        Object handle(Call call) throws Exception;
    }

    /** A body sent as it is, without the envelope (models that carry code/data/msg themselves). */
    public static class Raw {
        final JsonElement body;

        public Raw(JsonElement body) {
            this.body = body;
        }
    }

    /** A failed call: sent as {"code":code,"data":null,"msg":msg,"success":false}. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    BackendServer(File dataDir) {
        this.dataDir = dataDir;
        indexFiles(dataDir);
        for (String part : PARTS) {
            try {
                Class.forName(part).getMethod("register", BackendServer.class).invoke(null, this);
            } catch (ClassNotFoundException absent) {
                // that part has no Java routes
            } catch (Exception e) {
                throw new IllegalStateException("cannot register " + part, e);
            }
        }
    }

    /** Starts the stand-in once per class loader and returns it; ApiConfig must be read after this. */
    public static synchronized BackendServer start() {
        if (instance != null) {
            return instance;
        }
        BackendServer backend = new BackendServer(new File(System.getProperty("backend.data", "stubs/backend/data")));
        // the same default as config.ApiConfig
        String url = System.getProperty("backend.url", "http://127.0.0.1:8080/");
        int port = HttpUrl.get(url).port();
        try {
            backend.listen(port);
        } catch (BindException inUse) {
            // another class loader of this JVM (a second Robolectric sandbox) already serves this port
            backend.url = url;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("backend.url", backend.url);
        instance = backend;
        return backend;
    }

    private void listen(int port) throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), port);
        url = "http://127.0.0.1:" + server.getPort() + "/";
    }

    public String url() {
        return url;
    }

    /** Adds the Java route for a path (no leading slash, e.g. "coin-community/api/user/login"). */
    public void route(String path, Route route) {
        if (routes.put(path, route) != null) {
            // one path, one route: the later part's route silently replaced the earlier one's
            System.err.println("backend stand-in: route registered twice, the later wins: " + path);
        }
    }

    /** Adds the data maker of a websocket channel: subscribe params in, "data" of the frame out. */
    public void channel(String name, Function<JsonObject, JsonElement> data) {
        channels.put(name, data);
    }

    /**
     * The JSON of a data file, by its name under data/ (e.g. "common/coins.json"), its times moved
     * by whole days up to today (see {@link #dated}).
     */
    public JsonElement data(String name) {
        try {
            return dated(JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keys of time fields and lists: milliseconds, seconds or "yyyy-MM-dd..." text. */
    private static final Pattern TIME_KEY = Pattern.compile("(?i).*(time|date).*|t|publishedUtc");

    /**
     * The data files' series end on a fixed day; this moves every time of one file by the same
     * whole days, so that its newest falls within the last day (a daily series ends today) as the
     * routes built from the clock end.
     */
    static JsonElement dated(JsonElement data) {
        long[] newest = {Long.MIN_VALUE};
        times(data, false, (p, millis) -> {
            newest[0] = Math.max(newest[0], millis);
            return p;
        });
        long days = Math.floorDiv(System.currentTimeMillis() - newest[0], 86_400_000L);
        return newest[0] == Long.MIN_VALUE || days == 0 ? data : times(data, false, (p, millis) -> {
            String s = p.getAsString();
            if (s.indexOf('-') == 4) {
                return new JsonPrimitive(LocalDate.parse(s.substring(0, 10)).plusDays(days) + s.substring(10));
            }
            long v = p.getAsLong() + days * (s.length() == 13 ? 86_400_000L : 86_400L);
            return p.isNumber() ? new JsonPrimitive(v) : new JsonPrimitive(String.valueOf(v));
        });
    }

    /** Replaces each time of data (a value or list under a {@link #TIME_KEY} key) with what f makes of it and its instant (ms). */
    private static JsonElement times(JsonElement data, boolean timed, java.util.function.BiFunction<JsonPrimitive, Long, JsonElement> f) {
        if (data.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                e.setValue(times(e.getValue(), TIME_KEY.matcher(e.getKey()).matches(), f));
            }
        } else if (data.isJsonArray()) {
            JsonArray list = data.getAsJsonArray();
            for (int i = 0; i < list.size(); i++) {
                list.set(i, times(list.get(i), timed, f));
            }
        } else if (timed && data.isJsonPrimitive()) {
            String s = data.getAsString();
            if (s.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                return f.apply(data.getAsJsonPrimitive(), LocalDate.parse(s.substring(0, 10)).toEpochDay() * 86_400_000L);
            }
            if (s.matches("\\d{10}|\\d{13}")) {
                return f.apply(data.getAsJsonPrimitive(), Long.parseLong(s) * (s.length() == 10 ? 1000 : 1));
            }
        }
        return data;
    }

    private void indexFiles(File dir) {
        File[] parts = dir.listFiles(File::isDirectory);
        if (parts == null) {
            return;
        }
        for (File part : parts) {
            if (!part.getName().equals("common")) {
                indexPart(part, part);
            }
        }
    }

    private void indexPart(File root, File dir) {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                indexPart(root, f);
            } else if (f.getName().endsWith(".json")) {
                String rel = root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
                files.put(rel.substring(0, rel.length() - 5), f);
            }
        }
    }

    MockResponse answer(RecordedRequest request) {
        HttpUrl requestUrl = request.getRequestUrl();
        String path = normalize(requestUrl.encodedPath().substring(1));
        if (path.equals("ws")) {
            return new MockResponse().withWebSocketUpgrade(new SocketSession());
        }
        Call call = new Call(this, request, path);
        JsonElement body;
        try {
            Route route = routes.get(path);
            Object result;
            if (route != null) {
                result = route.handle(call);
            } else if (files.containsKey(path)) {
                JsonElement file = data(dataDir.toPath().relativize(files.get(path).toPath()).toString());
                result = file.isJsonObject() && file.getAsJsonObject().has("code") ? new Raw(file) : page(filter(file, call), call);
            } else {
                throw new Fail("404", "no stand-in data for " + path);
            }
            if (result instanceof MockResponse) {
                // a body that is not JSON (a picture)
                return (MockResponse) result;
            }
            body = result instanceof Raw ? ((Raw) result).body : envelope("0", gson.toJsonTree(result), "", true);
        } catch (Fail fail) {
            body = envelope(fail.code, null, fail.getMessage(), false);
        } catch (Exception e) {
            body = envelope("500", null, String.valueOf(e), false);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    /** The alert/account calls of EventTracker name "community/" and "app-community/" for "coin-community/". */
    static String normalize(String path) {
        if (path.startsWith("community/") || path.startsWith("app-community/")) {
            return "coin-community/" + path.substring(path.indexOf('/') + 1);
        }
        return path;
    }

    public static JsonObject envelope(String code, JsonElement data, String msg, boolean success) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", data);
        o.addProperty("msg", msg);
        o.addProperty("success", success);
        return o;
    }

    /** Keeps the list items whose field of a query parameter's name equals its value ("keyword": whose symbol contains it). */
    public static JsonElement filter(JsonElement data, Call call) {
        if (!data.isJsonArray()) {
            return data;
        }
        JsonArray out = new JsonArray();
        for (JsonElement item : data.getAsJsonArray()) {
            boolean keep = true;
            if (item.isJsonObject()) {
                for (Map.Entry<String, String> q : call.query.entrySet()) {
                    boolean keyword = q.getKey().equals("keyword");
                    JsonElement field = item.getAsJsonObject().get(keyword ? "symbol" : q.getKey());
                    if (field != null && field.isJsonPrimitive() && !q.getValue().isEmpty() && (keyword
                            ? !field.getAsString().toUpperCase().contains(q.getValue().toUpperCase()) : !field.getAsString().equalsIgnoreCase(q.getValue()))) {
                        keep = false;
                    }
                }
            }
            if (keep) {
                out.add(item);
            }
        }
        return out;
    }

    /** Page pageNum (from 1) of pageSize items, when the call names both. */
    public static JsonElement page(JsonElement data, Call call) {
        String num = call.param("pageNum");
        String size = call.param("pageSize");
        if (!data.isJsonArray() || num == null || size == null) {
            return data;
        }
        int from = (Integer.parseInt(num) - 1) * Integer.parseInt(size);
        JsonArray out = new JsonArray();
        JsonArray all = data.getAsJsonArray();
        for (int i = Math.max(from, 0); i < all.size() && i < from + Integer.parseInt(size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** Seconds between the frames of a subscribed socket channel. */
    static final int REPEAT_SECONDS = 3;

    /** A frame as SocketClient reads it: gzip of {"channel":..,"params":..,"data":..}. */
    public static ByteString frame(String channel, JsonObject params, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("channel", channel);
        o.add("params", params);
        o.add("data", data);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(o.toString().getBytes(StandardCharsets.UTF_8));
            }
            return ByteString.of(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One websocket connection: "ping" is answered with "pong"; each subscribe (params an object or
     * a list of them) is answered at once with one frame of its channel, and every subscribed channel
     * is sent again each {@link #REPEAT_SECONDS} s, made anew, until it is unsubscribed or the socket
     * closes (which stops the session's timer thread).
     */
    class SocketSession extends WebSocketListener {
        final Map<String, JsonObject> subscribed = Collections.synchronizedMap(new LinkedHashMap<>());
        private final java.util.concurrent.ScheduledExecutorService repeat = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend socket frames");
            t.setDaemon(true);
            return t;
        });

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (text.equals("ping")) {
                socket.send("pong");
                return;
            }
            JsonObject message = JsonParser.parseString(text).getAsJsonObject();
            String method = message.get("method").getAsString();
            JsonElement params = message.get("params");
            List<JsonElement> list = params.isJsonArray() ? toList(params.getAsJsonArray()) : Collections.singletonList(params);
            for (JsonElement p : list) {
                JsonObject param = p.getAsJsonObject();
                String key = param.toString();
                if (method.equals("unsubscribe")) {
                    subscribed.values().removeIf(s -> s.equals(param));
                } else if (method.equals("subscribe")) {
                    subscribed.put(key, param);
                    send(socket, param);
                }
            }
        }

        private void send(WebSocket socket, JsonObject param) {
            String channel = param.has("channel") ? param.get("channel").getAsString() : "";
            socket.send(frame(channel, param, channelData(channel, param)));
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            repeat.scheduleWithFixedDelay(() -> {
                List<JsonObject> now;
                synchronized (subscribed) {
                    now = new java.util.ArrayList<>(subscribed.values());
                }
                for (JsonObject param : now) {
                    try {
                        send(socket, param);
                    } catch (RuntimeException e) {
                        // a channel that cannot be made now is left out of this round only
                        System.err.println("backend stand-in: socket frame of " + param + ": " + e);
                    }
                }
            }, REPEAT_SECONDS, REPEAT_SECONDS, java.util.concurrent.TimeUnit.SECONDS);
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            repeat.shutdownNow();
            // the close is answered, so the client's socket ends now, not when its wait for the answer runs out
            socket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            repeat.shutdownNow();
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            repeat.shutdownNow();
        }
    }

    private static List<JsonElement> toList(JsonArray array) {
        List<JsonElement> list = new java.util.ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    JsonElement channelData(String channel, JsonObject params) {
        Function<JsonObject, JsonElement> maker = channels.get(channel);
        if (maker != null) {
            return maker.apply(params);
        }
        File file = files.get("ws/" + channel);
        return file != null ? data(dataDir.toPath().relativize(file.toPath()).toString()) : new JsonArray();
    }

    /** README start command: runs the stand-in until killed (address: -Dbackend.url, default port 8080). */
    public static void main(String[] args) {
        System.out.println("backend stand-in at " + start().url());
    }
}
