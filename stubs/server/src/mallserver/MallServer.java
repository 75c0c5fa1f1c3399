// Server stand-in for the mall's backend, which can't be had here: it runs on this machine and
// does the backend's work on state held in memory, seeded from stubs/server/data.
package mallserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in for the mall's backend, on 127.0.0.1 only. POST /app/name answers the app's
 * requests (JSON in, {"status","result"} out) through the registered {@link Route}s; POST
 * /app/uploadFile takes a multipart upload; GET /files/name serves uploads (or a generated PNG);
 * GET /pages/name serves data/pages/name.
 */
public class MallServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static MallServer running;

    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;

    private MallServer(int port) throws IOException {
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        MovementRoutes.register(this);
        SettingsRoutes.register(this);
        TradeRoutes.register(this);
        BusinessRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mallserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    /** Starts the server on port, or returns the one already running. */
    public static synchronized MallServer start(int port) {
        if (running == null) {
            try {
                running = new MallServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            running.http.start();
        }
        return running;
    }

    public void stop() {
        synchronized (MallServer.class) {
            http.stop(0);
            executor.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
    }

    /** Reloads all state from the data files. */
    public void reset() {
        store.reset();
    }

    public Store store() {
        return store;
    }

    /** Registers the handler of POST /app/name ("name" or "/app/name"). */
    public void route(String path, Route r) {
        String name = path.startsWith("/app/") ? path.substring(5) : path;
        if (routes.containsKey(name)) {
            throw new IllegalStateException("route registered twice: " + name);
        }
        routes.put(name, r);
    }

    /** Registers a request that needs a known token: an unknown one gets {@link Reply#expired()}. */
    public void route(String path, Route.ForUser r) {
        route(path, (body, store) -> {
            JsonObject user = store.user(body);
            return user == null ? Reply.expired() : r.handle(body, store, user);
        });
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("[mallserver] listening on http://127.0.0.1:" + port + "/ (data "
                + Store.dataDir().toAbsolutePath() + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String logged;
        try {
            if (path.startsWith("/app/") && "POST".equals(method)) {
                logged = app(ex, path.substring(5));
            } else if (path.startsWith("/files/") && "GET".equals(method)) {
                String name = path.substring(7);
                byte[] data;
                synchronized (store) {
                    data = store.file(name);
                }
                logged = send(ex, 200, Uploads.contentType(name), data != null ? data : Uploads.png(name));
            } else if (path.startsWith("/pages/") && "GET".equals(method)) {
                String name = path.substring(7);
                Path file = Store.dataDir().resolve("pages").resolve(name);
                logged = name.matches("[A-Za-z0-9_.-]+") && !name.contains("..") && Files.isRegularFile(file)
                        ? send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(file))
                        : notFound(ex);
            } else {
                logged = notFound(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            logged = "HTTP 500";
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException alreadySent) {
                ex.close();
            }
        }
        System.out.println("[mallserver] " + method + " " + path + " -> " + logged);
    }

    /** Answers one app request; returns what to log (the reply's status, or the HTTP code). */
    private String app(HttpExchange ex, String name) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        JsonObject reply;
        if ("uploadFile".equals(name)) {
            synchronized (store) {
                reply = Uploads.upload(ex.getRequestHeaders().getFirst("Content-Type"), body, store);
            }
        } else {
            Route route = routes.get(name);
            if (route == null) {
                return notFound(ex);
            }
            JsonObject request = parse(new String(body, StandardCharsets.UTF_8));
            if (request == null) {
                reply = Reply.fail("请求数据格式错误");
            } else {
                synchronized (store) {
                    reply = route.handle(request, store);
                }
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        JsonElement status = reply.get("status");
        return status == null ? "200" : status.toString();
    }

    /** The body as a JSON object ({} when empty), or null when it is not one. */
    private static JsonObject parse(String text) {
        if (text.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            return GSON.fromJson(text, JsonObject.class);
        } catch (JsonParseException | ClassCastException e) {
            return null;
        }
    }

    private static String notFound(HttpExchange ex) throws IOException {
        return send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static String send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
        return "HTTP " + code;
    }
}
