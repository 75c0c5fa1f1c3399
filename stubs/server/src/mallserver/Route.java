// Server stand-in for the mall's backend, which can't be had here: it runs on this machine and
// does the backend's work on state held in memory, seeded from stubs/server/data.
package mallserver;

import com.google.gson.JsonObject;

/** One request of the app: POST /app/<name> with a JSON body; returns the whole reply. */
@FunctionalInterface
public interface Route {
    JsonObject handle(JsonObject body, Store store);

    /** A request that needs a known token; user is the token's owner. */
    @FunctionalInterface
    interface ForUser {
        JsonObject handle(JsonObject body, Store store, JsonObject user);
    }
}
