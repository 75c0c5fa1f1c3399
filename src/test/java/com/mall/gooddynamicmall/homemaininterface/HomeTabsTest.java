package com.mall.gooddynamicmall.homemaininterface;

import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.ServerTest;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;

import java.lang.reflect.Field;

import mallserver.HomeRoutes;
import mallserver.Store;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The home tests' host, tabs, lists, gestures and the server's home state. */
abstract class HomeTabsTest extends ServerTest {

    private static final int[] TABS = {R.id.tv_tab_exercise, R.id.tv_tab_business_district,
            R.id.tv_tab_home_of_love, R.id.tv_tab_love_transmission, R.id.tv_tab_my};

    protected HomepageCarrierActivity home;

    protected void open(Class<? extends HomepageCarrierActivity> host) {
        home = Robolectric.buildActivity(host).setup().get();
    }

    /** Chooses tab index on the bottom bar and answers its fragment. */
    @SuppressWarnings("unchecked")
    protected <F extends Fragment> F tab(int index) {
        click(home, TABS[index]);
        return (F) home.getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    protected static <V extends View> V view(Fragment tab, int id) {
        return tab.getView().findViewById(id);
    }

    protected static String text(Fragment tab, int id) {
        return text(tab.getView(), id);
    }

    protected static void click(Fragment tab, int id) {
        click(view(tab, id));
    }

    protected static void waitRows(RecyclerView list, int count) {
        waitFor(() -> count(list) == count);
    }

    /** Lays the list out and answers the view of the row at position. */
    protected static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** At the end of the list, a finger drags it a little and lifts slowly: the scroll comes to rest. */
    protected static void scrollStops(RecyclerView list) {
        scrollToTheEnd(list);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /** The user pulls the page down: the spinner shows and the layout tells its listener. */
    protected static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Waits for the next screen the host starts and checks its class. */
    protected Intent started(Class<?> screen) {
        return started(home, screen);
    }

    protected void assertNothingStarted() {
        awaitReplies();
        assertNull(nextStarted(home));
    }

    /** Waits for a shown tips or toast dialog saying message and answers it. */
    protected static Dialog dialog(String message) {
        waitFor(() -> shown(message) != null);
        return shown(message);
    }

    private static Dialog shown(String message) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView tip = d.findViewById(R.id.tipTextView);
            if (d.isShowing() && tip != null && message.equals(tip.getText().toString())) {
                return d;
            }
        }
        return null;
    }

    /** Lets the replies already asked for arrive (the stand-in answers within milliseconds). */
    protected static void awaitReplies() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The server's live home state (banner, roll, version, goods). */
    protected static JsonObject homeState() {
        return HomeRoutes.home(server.store());
    }

    /** Adds count copies of source to a server list, with new ids and numbered titles. */
    protected static void addCopies(JsonArray items, JsonObject source, int count) {
        for (int i = 1; i <= count; i++) {
            JsonObject copy = source.deepCopy();
            copy.addProperty("id", String.valueOf(900 + i));
            copy.addProperty("title", Store.str(source, "title") + i);
            items.add(copy);
        }
    }
}
