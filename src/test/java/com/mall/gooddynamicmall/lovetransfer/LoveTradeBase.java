package com.mall.gooddynamicmall.lovetransfer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.ServerTest;
import com.mall.gooddynamicmall.dp.UserInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;
import java.util.TreeSet;

import mallserver.TradeRoutes;

import org.junit.Before;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Helpers of the love-trading tests. Seed: user 1 (13800000001, 张明) has buy listing 102, sell
 * listing 103, trade 201 as buyer (placed, checked) and trade 202 as seller (paid, his code
 * 135790 not entered yet), completed trades 211-216; user 3 (13800000003, 李华) has buy listing
 * 101 and sell listing 104.
 */
abstract class LoveTradeBase extends ServerTest {
    static final String ME = "13800000001";
    static final String OTHER = "13800000003";

    /**
     * The bound click listeners share one debounce flag, re-enabled by a message on the main
     * looper; a test that ends right after a click leaves it off for the next one.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** extras: key, value pairs (String or Integer). */
    static <T extends Activity> ActivityController<T> build(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Opens the screen and waits until its first reply has arrived. */
    static <T extends Activity> T open(Class<T> screen, Object... extras) {
        T activity = build(screen, extras).get();
        settle();
        return activity;
    }

    /** Makes mobile the only stored user. */
    static void as(String mobile) {
        DataSupport.deleteAll(UserInfo.class);
        loginAs(mobile);
    }

    /** Waits until no loading dialog is showing (every reply has arrived). */
    static void settle() {
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.loading_text) != null) {
                    return false;
                }
            }
            return true;
        });
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Clicks, then runs the main looper (the bound click listeners' debounce ends there). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The toast that action leads to, once its replies have arrived. */
    static String toastOf(Runnable action) {
        ShadowToast.reset();
        action.run();
        settle();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the message dialog (ShowToast.toastDialog) shown last. */
    static String dialogText() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipTextView)).getText().toString();
    }

    /** Presses OK in the confirmation dialog shown last, then waits for the replies. */
    static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.but_ok));
        settle();
    }

    /** The screen a started, as "Name key=value ...". */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        StringBuilder s = new StringBuilder(i.getComponent().getClassName().replaceAll(".*\\.", ""));
        if (i.getExtras() != null) {
            for (String k : new TreeSet<>(i.getExtras().keySet())) {
                s.append(' ').append(k).append('=').append(i.getExtras().get(k));
            }
        }
        return s.toString();
    }

    /** The rows shown in the records list, laid out. */
    static RecyclerView rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_exchange);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    static int count(Activity a) {
        RecyclerView.Adapter<?> adapter = rows(a).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static View row(Activity a, int i) {
        return rows(a).getChildAt(i);
    }

    /** The label at the end of row i (cancel button or the trade's state). */
    static String label(Activity a, int i) {
        return ((TextView) row(a, i).findViewById(R.id.tv_ban_info)).getText().toString();
    }

    // ---- the server's market ----

    static JsonObject market(String kind, String id) {
        for (JsonElement e : TradeRoutes.market(server.store()).getAsJsonArray(kind)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject newest(String kind) {
        com.google.gson.JsonArray all = TradeRoutes.market(server.store()).getAsJsonArray(kind);
        return all.get(all.size() - 1).getAsJsonObject();
    }

    static String state(String tradeId) {
        return market("trades", tradeId).get("state").getAsString();
    }

    static String credit(String mobile) {
        return server.store().userByMobile(mobile).get("credit1").getAsString();
    }

    // ---- the gallery ----

    /** Answers the screen's pick intent as a gallery does: a media Uri whose row holds a PNG file. */
    static void pickPicture(Activity a) throws Exception {
        File png = File.createTempFile("voucher", ".png");
        png.deleteOnExit();
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        Gallery.file = png.getAbsolutePath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    }

    /** The media store's answer for a picked picture: its file path. */
    public static class Gallery extends ContentProvider {
        static String file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{file});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
