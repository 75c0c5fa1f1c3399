package mallserver;

import com.google.gson.JsonObject;

/** One request of the app: POST /app/<name> with a JSON body; returns the whole reply. */
@FunctionalInterface
public interface Route {
    JsonObject handle(JsonObject body, Store store);
}
