package com.mall.gooddynamicmall.businesscircle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/** Small helpers for the screens of businesscircle and homelove. */
public final class Screens {
    private Screens() {
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * A tap, then the main looper runs what it posted. ButterKnife ignores a tap until the one
     * before it has posted its "enabled again"; a test that ended right after a tap leaves that
     * post unrun, so the flag is set again first, as the next frame would.
     */
    public static void click(Activity a, int id) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
