package com.mall.gooddynamicmall.mysystemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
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
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.ServerTest;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Base64;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the tests of the personal screens share: the gallery, lists, the server's state. */
abstract class ScreensBase extends ServerTest {
    private static final String GALLERY = "test.gallery";
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * ButterKnife's click debounce is one static switch, turned back on by a post on the main
     * looper; a test that ended right after a click leaves it off for the next test.
     */
    @Before
    public void clicksEnabled() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The system gallery: a picked picture's content Uri answers the file path in its DATA column. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{uri.getPath()});
            return cursor;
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

    /** A small PNG written in the test's folder. */
    protected File png() throws IOException {
        File f = temp.newFile();
        Files.write(f.toPath(), Base64.getDecoder().decode(PNG));
        return f;
    }

    /** Answers the gallery pick the screen started with a picture, as the gallery does. */
    protected void pickFromGallery(Activity a) throws IOException {
        Robolectric.setupContentProvider(Gallery.class, GALLERY);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = new Uri.Builder().scheme("content").authority(GALLERY).path(png().getAbsolutePath()).build();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** Taps view to pick a picture from the gallery, and waits for its upload. */
    protected void upload(Activity a, int view, String field) throws IOException {
        click(a, view);
        pickFromGallery(a);
        waitUploaded(a, field);
    }

    /** Waits until the upload's answer is kept in the screen's field (the path the server gave). */
    protected static void waitUploaded(Activity a, String field) {
        waitFor(() -> String.valueOf(field(a, field)).startsWith("/files/"));
    }

    protected static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A tap answered by this message. */
    protected static void tapSays(Activity a, int id, String message) {
        click(a, id);
        assertEquals(message, toast());
    }

    protected static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    protected static String user(String mobile, String key) {
        return server.store().userByMobile(mobile).get(key).getAsString();
    }

    protected static void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Waits until the latest loading dialog is closed (the reply arrived). */
    protected static void waitLoaded() {
        Dialog d = ShadowDialog.getLatestDialog();
        waitFor(() -> !d.isShowing());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static void waitText(Activity a, int id, String text) {
        waitFor(() -> text.equals(text(a, id)));
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** A tap; what the last tap posted runs first, as between two taps of a user. */
    protected static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    protected static String startedClass(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    protected static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(id)).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    /** The list row at position, bound as the list shows it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static View row(Activity a, int id, int position) {
        RecyclerView rv = a.findViewById(id);
        RecyclerView.Adapter ad = rv.getAdapter();
        RecyclerView.ViewHolder vh = ad.createViewHolder(rv, ad.getItemViewType(position));
        ad.bindViewHolder(vh, position);
        return vh.itemView;
    }

    /** A drag on the list that comes to rest: the list's scrolling becomes idle. */
    protected static void scrollSettles(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        long t = SystemClock.uptimeMillis();
        rv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        rv.onTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_MOVE, 10, 100, 0));
        rv.onTouchEvent(MotionEvent.obtain(t, t + 10000, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    protected static JsonObject byId(JsonArray all, String id) {
        for (JsonElement e : all) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The next page, past the end of the list, leaves the rows shown. */
    protected static void pagePastTheEnd(Activity a, int list, int rows) {
        Dialog before = ShadowDialog.getLatestDialog();
        scrollSettles(a, list);
        assertNotSame(before, ShadowDialog.getLatestDialog());
        waitLoaded();
        assertEquals(rows, rows(a, list));
    }

    /** The server's state of the personal screens (data/settings.json as changed so far). */
    protected static JsonObject settings() {
        return server.store().state("settings", () -> server.store().load("settings.json").getAsJsonObject());
    }
}
