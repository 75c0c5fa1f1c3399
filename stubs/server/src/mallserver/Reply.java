// Server stand-in for the mall's backend, which can't be had here: it runs on this machine and
// does the backend's work on state held in memory, seeded from stubs/server/data.
package mallserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The reply envelope the app reads: {"status":int,"result":{...}}. */
public final class Reply {
    private Reply() {
    }

    public static JsonObject ok(JsonElement result) {
        return of(1, result);
    }

    public static JsonObject ok(String message) {
        return of(1, message(message));
    }

    public static JsonObject fail(String message) {
        return of(0, message(message));
    }

    /** The token is unknown or refused (see Store#user): the app sends the user back to the login. */
    public static JsonObject expired() {
        return of(101, message("token expired"));
    }

    public static JsonObject of(int status, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.add("result", result);
        return o;
    }

    private static JsonObject message(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }
}
