// Server stand-in for the mall's backend, which can't be had here: it runs on this machine and
// does the backend's work on state held in memory, seeded from stubs/server/data.
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Supplier;

/**
 * All state of the stand-in, in memory. Seeded from the JSON files in the data folder
 * (stubs/server/data, or the system property mallserver.data) and rebuilt by {@link #reset()}.
 * The server calls the routes one at a time (synchronized on the store).
 */
public class Store {
    private final Random random = new SecureRandom();
    private final Map<String, Object> states = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final String base;
    private JsonArray users;
    private long lastId;

    Store(String base) {
        this.base = base;
        reset();
    }

    public static Path dataDir() {
        return Paths.get(System.getProperty("mallserver.data", "stubs/server/data"));
    }

    /** Drops every change and reloads the seed. */
    public synchronized void reset() {
        states.clear();
        smsCodes.clear();
        files.clear();
        lastId = 1000;
        users = load("users.json").getAsJsonArray();
        String today = todayKey();
        for (JsonElement u : users) {
            JsonObject o = u.getAsJsonObject();
            if ("".equals(str(o, "stepkey"))) {
                o.addProperty("stepkey", today);
            }
        }
    }

    /** The parsed content of data/name (UTF-8 JSON), its paths made full (see {@link #full}). */
    public JsonElement load(String name) {
        try (Reader r = Files.newBufferedReader(dataDir().resolve(name), StandardCharsets.UTF_8)) {
            return full(new JsonParser().parse(r));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The data keeps paths ("/files/x.png", "/pages/x.html"): each becomes an address on this server. */
    private JsonElement full(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, full(a.get(i)));
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                field.setValue(full(field.getValue()));
            }
        } else if (e.isJsonPrimitive() && e.getAsString().matches("/(files|pages)/.*")) {
            return new JsonPrimitive(url(e.getAsString().substring(1)));
        }
        return e;
    }

    /**
     * The state kept under key (one key per routes class, e.g. "trade"), made by seed on first
     * use after each reset.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T state(String key, Supplier<T> seed) {
        return (T) states.computeIfAbsent(key, k -> seed.get());
    }

    /** The users of users.json (live objects: changes last until the next reset). */
    public JsonArray users() {
        return users;
    }

    /**
     * The user whose token is body.token, or null. A user keeps one token; it is refused once the
     * user's token_time has passed (a login renews it, a log off ends it).
     */
    public JsonObject user(JsonObject body) {
        String token = str(body, "token");
        JsonObject user = token == null ? null : find("token", token);
        return user == null || now().compareTo(str(user, "token_time")) >= 0 ? null : user;
    }

    public JsonObject userByMobile(String mobile) {
        return mobile == null ? null : find("mobile", mobile);
    }

    private JsonObject find(String key, String value) {
        for (JsonElement u : users) {
            if (value.equals(str(u.getAsJsonObject(), key))) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** A new 6-digit SMS code for mobile; the log line stands in for the SMS gateway. */
    public synchronized String newSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[sms] " + mobile + " code " + code);
        return code;
    }

    /** The last code sent to mobile (for tests), or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized boolean checkSmsCode(String mobile, String code) {
        return code != null && code.equals(smsCodes.get(mobile));
    }

    /** o.key as a string; null when o or the key is missing or JSON null. */
    public static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Page body.page (1-based, default 1) of all; an empty list past the end. */
    public static JsonArray page(JsonArray all, JsonObject body, int pageSize) {
        int page;
        try {
            page = Integer.parseInt(str(body, "page"));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray out = new JsonArray();
        for (int i = Math.max(page - 1, 0) * pageSize; i < all.size() && out.size() < pageSize; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /** The time as the app shows it: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return time(System.currentTimeMillis());
    }

    /** The time millis (ms since 1970) as the app shows it. */
    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** Unix seconds, for the fields the app passes through UtilsTime.stampToDate. */
    public static String nowSeconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** Today's midnight in unix seconds (the app's step key, UtilsTime.getNewTitme). */
    public static String todayKey() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return String.valueOf(c.getTimeInMillis() / 1000);
    }

    /** An absolute URL on this server, path like "files/x.png". */
    public String url(String path) {
        return base + path;
    }

    /** Keeps an uploaded file under name (e.g. "1001.png"); returns its path, as the app expects. */
    public synchronized String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return "/files/" + name;
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }
}
