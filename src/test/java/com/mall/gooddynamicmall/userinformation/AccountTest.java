package com.mall.gooddynamicmall.userinformation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.ServerTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Small helpers shared by the account screens' tests. */
abstract class AccountTest extends ServerTest {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks, then lets the main looper run (the bound clicks ignore a repeat until it has). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the latest message dialog (ShowToast.toastDialog), or null. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView tip = d == null ? null : (TextView) d.findViewById(R.id.tipTextView);
        return tip == null ? null : tip.getText().toString();
    }

    /** Waits for the next screen a starts and returns its intent (permission requests skipped). */
    static Intent started(Activity a) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            for (Intent i; next[0] == null && (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                next[0] = i.getComponent() == null ? null : i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
