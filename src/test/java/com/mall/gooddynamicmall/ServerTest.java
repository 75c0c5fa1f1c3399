package com.mall.gooddynamicmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.dp.UserInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import mallserver.MallServer;
import mallserver.Store;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the tests that go through the server stand-in: it runs on this machine at the address
 * of the server_url setting, and every test starts from its seed. Below: the helpers the tests of
 * every package share (screens, taps, texts, messages, started screens, the gallery, the server's state).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    protected static MallServer server;

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void startServer() {
        server = MallServer.start(8089);
        server.reset();
    }

    /**
     * ButterKnife's click debounce is one static switch, turned back on by a post on the main
     * looper; a test that ended right after a click leaves it off for the next test.
     */
    @Before
    public void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper until cond holds: replies arrive on other threads. */
    protected static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", cond.getAsBoolean());
    }

    /** Stores the seeded user with this mobile as the logged-in user, as the login screen does. */
    protected static UserInfo loginAs(String mobile) {
        JsonObject u = server.store().userByMobile(mobile);
        JsonObject fields = u.deepCopy();
        fields.remove("id");
        UserInfo userInfo = new Gson().fromJson(fields, UserInfo.class);
        userInfo.setUserId(u.get("id").getAsString());
        userInfo.setTalen(u.get("talent").getAsString());
        userInfo.setStatus(u.get("isblack").getAsString());
        userInfo.save();
        return userInfo;
    }

    /** Makes mobile the only stored user. */
    protected static void switchTo(String mobile) {
        DataSupport.deleteAll(UserInfo.class);
        loginAs(mobile);
    }

    // ---- screens and taps ----

    /** The screen, resumed, with extras given as name, value (int or String) pairs. */
    protected static <T extends Activity> ActivityController<T> build(Class<T> screen, Object... extras) {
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

    /** The screen, resumed (see build). */
    protected static <T extends Activity> T open(Class<T> screen, Object... extras) {
        return build(screen, extras).get();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife takes the next tap only after that). */
    protected static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    // ---- messages ----

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the latest message dialog (ShowToast.toastDialog, TipsDialog), or null. */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView tip = d == null ? null : (TextView) d.findViewById(R.id.tipTextView);
        return tip == null ? null : tip.getText().toString();
    }

    /** Waits until the latest (loading) dialog is closed (the reply arrived). */
    protected static void waitLoaded() {
        Dialog d = ShadowDialog.getLatestDialog();
        waitFor(() -> !d.isShowing());
    }

    /** Waits until no loading dialog is showing (every reply has arrived). */
    protected static void settle() {
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.loading_text) != null) {
                    return false;
                }
            }
            return true;
        });
    }

    // ---- started screens ----

    /** The next screen started (not taken), past the system's permission requests; or null. */
    protected static Intent nextStarted(Activity a) {
        Intent next = shadowOf(a).peekNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            shadowOf(a).getNextStartedActivity();
            next = shadowOf(a).peekNextStartedActivity();
        }
        return next;
    }

    /** Waits for the next screen a starts (permission requests skipped) and takes its intent. */
    protected static Intent started(Activity a) {
        waitFor(() -> nextStarted(a) != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The next screen a starts, checked to be screen. */
    protected static Intent started(Activity a, Class<?> screen) {
        Intent next = started(a);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    // ---- lists ----

    /** The list laid out tall enough for every row to be bound. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 60000);
        return list;
    }

    /** A drag on the list comes to rest, as when the user lets go. */
    protected static void scrollComesToRest(RecyclerView list) {
        try {
            Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
            state.setAccessible(true);
            state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
            state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The user scrolls the list down to its last row. */
    protected static void scrollToTheEnd(RecyclerView list) {
        list.scrollToPosition(count(list) - 1);
        waitFor(() -> !list.canScrollVertically(1));
    }

    /** The rows the list's adapter holds (0 before it has one). */
    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    // ---- the gallery ----

    /** A small PNG written in the test's folder. */
    protected File png() throws IOException {
        File f = temp.newFile();
        Files.write(f.toPath(), Base64.getDecoder().decode(PNG));
        return f;
    }

    /** Answers the gallery pick the screen started with a picture, as the gallery does (see GalleryPick). */
    protected void pickPicture(Activity a) throws IOException {
        Robolectric.setupContentProvider(GalleryPick.class, "media");
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media" + png().getAbsolutePath())));
    }

    // ---- the server's state ----

    /** The server's live state of name (data/name.json as changed so far). */
    protected static JsonObject serverState(String name) {
        return server.store().state(name, () -> server.store().load(name + ".json").getAsJsonObject());
    }

    /** The entry of all whose key is value, or null. */
    protected static JsonObject find(JsonArray all, String key, String value) {
        for (JsonElement e : all) {
            if (value.equals(Store.str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Sets the user real-name verified on the server: the seed verifies no one, only a test's own call. */
    protected static void verified(String mobile) {
        server.store().userByMobile(mobile).addProperty("tyoo", "1");
    }

    protected static String user(String mobile, String key) {
        return Store.str(server.store().userByMobile(mobile), key);
    }

    /** The server's love (credit1) of a user. */
    protected static String credit(String mobile) {
        return user(mobile, "credit1");
    }
}
