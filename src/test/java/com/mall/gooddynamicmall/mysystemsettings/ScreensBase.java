package com.mall.gooddynamicmall.mysystemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.mall.gooddynamicmall.ServerTest;

import java.io.IOException;
import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowDialog;

/** What the tests of the personal screens share: uploads, lists, the server's state. */
abstract class ScreensBase extends ServerTest {

    /** Taps view to pick a picture from the gallery, and waits for its upload. */
    protected void upload(Activity a, int view, String field) throws IOException {
        click(a, view);
        pickPicture(a);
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

    /** A tap answered by this message. */
    protected static void tapSays(Activity a, int id, String message) {
        click(a, id);
        assertEquals(message, toast());
    }

    protected static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    protected static void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    protected static void waitText(Activity a, int id, String text) {
        waitFor(() -> text.equals(text(a, id)));
    }

    protected static String startedClass(Activity a) {
        return started(a).getComponent().getClassName();
    }

    protected static int rows(Activity a, int id) {
        return count(a.findViewById(id));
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

    /** A drag at the end of the list that comes to rest: the list's scrolling becomes idle. */
    protected static void scrollSettles(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        scrollToTheEnd(rv);
        long t = SystemClock.uptimeMillis();
        rv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        rv.onTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_MOVE, 10, 100, 0));
        rv.onTouchEvent(MotionEvent.obtain(t, t + 10000, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /** The next page, past the end of the list, leaves the rows shown. */
    protected static void pagePastTheEnd(Activity a, int list, int rows) {
        Dialog before = ShadowDialog.getLatestDialog();
        scrollSettles(a, list);
        assertNotSame(before, ShadowDialog.getLatestDialog());
        waitLoaded();
        assertEquals(rows, rows(a, list));
    }
}
