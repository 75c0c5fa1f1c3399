package com.mall.gooddynamicmall.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.ServerTest;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mallserver.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the movement screens' tests. */
abstract class MovementTest extends ServerTest {

    /** The screen, resumed, with extras given as name, value (int or String) pairs. */
    static <T extends Activity> ActivityController<T> controller(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static <T extends Activity> T open(Class<T> screen, Object... extras) {
        return controller(screen, extras).get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run again. */
    static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The screen a started next (checked to be screen). */
    static Intent started(Activity a, Class<?> screen) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the latest message dialog (ShowToast.toastDialog, TipsDialog), else null. */
    static String dialogText() {
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tipTextView);
        return tip == null ? null : tip.getText().toString();
    }

    /** Waits until the latest (loading) dialog is closed. */
    static void waitForLoaded() {
        Dialog d = ShadowDialog.getLatestDialog();
        waitFor(() -> !d.isShowing());
    }

    /** The rows of a list, all bound: it is laid out tall enough for every row. */
    static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 60000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        if (rv.getAdapter() != null) {
            rows(rv).forEach(row -> out.add(((TextView) row.findViewById(id)).getText().toString()));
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

    /** A drag on the list comes to rest, as when the user lets go. */
    static void scrollStops(RecyclerView rv) {
        try {
            Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
            state.setAccessible(true);
            state.invoke(rv, RecyclerView.SCROLL_STATE_DRAGGING);
            state.invoke(rv, RecyclerView.SCROLL_STATE_IDLE);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The local day of unix seconds, as the screens show it. */
    static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    /** The server's love (credit1) of a user. */
    static String credit(String mobile) {
        return Store.str(server.store().userByMobile(mobile), "credit1");
    }

    /** The server's state of this package (data/movement.json, live). */
    static JsonObject movement() {
        return server.store().state("movement", () -> server.store().load("movement.json").getAsJsonObject());
    }

    /** The entry of list (e.g. "teams") whose key is value, or null. */
    static JsonObject find(String list, String key, String value) {
        for (JsonElement e : movement().getAsJsonArray(list)) {
            if (value.equals(Store.str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The member ids of team id. */
    static List<String> members(String id) {
        List<String> out = new ArrayList<>();
        find("teams", "id", id).getAsJsonArray("members").forEach(m -> out.add(m.getAsString()));
        return out;
    }
}
