package com.mall.gooddynamicmall.movement;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.ServerTest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Helpers of the movement screens' tests. */
abstract class MovementTest extends ServerTest {

    /** The rows of a list, all bound. */
    static List<View> rows(RecyclerView rv) {
        laidOut(rv);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        if (rv.getAdapter() != null) {
            rows(rv).forEach(row -> out.add(text(row, id)));
        }
        return out;
    }

    /** Waits until view id of the rows shows expected; checks it with a readable message. */
    static void awaitTexts(RecyclerView rv, int id, String... expected) {
        try {
            waitFor(() -> List.of(expected).equals(texts(rv, id)));
        } catch (AssertionError notYet) {
            // reported below
        }
        assertEquals(List.of(expected), texts(rv, id));
    }

    /** A drag at the end of the list comes to rest, as when the user lets go. */
    static void scrollStops(RecyclerView rv) {
        scrollToTheEnd(rv);
        scrollComesToRest(rv);
    }

    /** The local day of unix seconds, as the screens show it. */
    static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    /** The entry of list (e.g. "teams") in the server's movement state whose key is value, or null. */
    static JsonObject find(String list, String key, String value) {
        return find(serverState("movement").getAsJsonArray(list), key, value);
    }

    /** The member ids of team id. */
    static List<String> members(String id) {
        List<String> out = new ArrayList<>();
        find("teams", "id", id).getAsJsonArray("members").forEach(m -> out.add(m.getAsString()));
        return out;
    }
}
