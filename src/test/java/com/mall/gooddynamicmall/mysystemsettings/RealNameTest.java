/*
 * Tests the real-name verification screen against per-user records kept under "realnames" in the
 * server's "settings" state, keyed by user id. Helpers plant a submitted, paid record before the
 * screen is built, wait for the screen to be ready, and read records back to see what changed. The
 * four tests cover a verified user, a new user whose fee is never paid, a failing face check, and
 * a user with no attempt left today.
 */
package com.mall.gooddynamicmall.mysystemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.mysystemsettings.ui.RealNameAuthenticationActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Real-name verification: the stored state, the info, the 1-yuan payment, the face check. */
public class RealNameTest extends ScreensBase {

    /**
     * setup() runs create, start and resume, and the test then waits until the private field
     * hrName, read by reflection, is set, so assertions run only after the screen has assigned it;
     * if that field is renamed, field() throws AssertionError.
     */
    private static ActivityController<RealNameAuthenticationActivity> screen() {
        ActivityController<RealNameAuthenticationActivity> c =
                Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup();
        waitFor(() -> field(c.get(), "hrName") != null);
        return c;
    }

    private static JsonObject record(String userId) {
        return serverState("settings").getAsJsonObject("realnames").getAsJsonObject(userId);
    }

    /** The info a user submitted, with the fee paid (a test's own record: the seed has none). */
    private static JsonObject submitted(String userId) {
        JsonObject r = new JsonObject();
        r.addProperty("realname", "张明");
        r.addProperty("idcard", "440301199001011234");
        r.addProperty("alipay_number", "zhangming@pay.example");
        r.addProperty("paid", true);
        r.addProperty("used", 0);
        // The day is fixed here; noFaceCheckLeftToday overwrites it with today's date in the same
        // yyyy-MM-dd form, together with 3 used attempts, to reach the daily limit.
        r.addProperty("day", "2026-01-01");
        // add() replaces any record the user already has; tests keep the returned object and read
        // used from it later, which relies on the server updating this same object.
        serverState("settings").getAsJsonObject("realnames").add(userId, r);
        return r;
    }

    /** User 3 paid the fee but is not verified yet. */
    private static JsonObject paidNotVerified() {
        loginAs("13800000003");
        return submitted("3");
    }

    @Test
    public void verifiedMemberSeesTheStoredInfoOnly() {
        verified("13800000001");
        submitted("1");
        loginAs("13800000001");
        var a = screen().get();
        assertEquals("张明", text(a, R.id.edt_name));
        assertEquals("440301199001011234", text(a, R.id.edt_id_card));
        assertEquals("zhangming@pay.example", text(a, R.id.edt_pay_treasure));
        assertEquals(View.GONE, visibility(a, R.id.but_ok));
        assertEquals(View.GONE, visibility(a, R.id.rl_kou));
        assertFalse(a.findViewById(R.id.edt_name).isEnabled());
    }

    @Test
    public void infoSubmittedThenThePaymentIsNotMade() {
        loginAs("13800000002");
        var c = screen();
        var a = c.get();
        // Each pair is the toast a tap gives while that field is still empty and the value typed
        // next, and fields holds the view ids in the same order: the first tap asks for the name,
        // the name is typed, the second asks for the ID card, and so on up to the confirm
        // passphrase.
        String[][] steps = {{"请输入您的真实姓名", "王芳"}, {"请输入您的身份证号", "440301199503033456"},
                {"请输入您的支付包账号", "wangfang@pay.example"}, {"请输入确认口令", "666666"}};
        int[] fields = {R.id.edt_name, R.id.edt_id_card, R.id.edt_pay_treasure, R.id.edt_pay_password};
        for (int i = 0; i < steps.length; i++) {
            click(a, R.id.but_ok);
            assertEquals(steps[i][0], toast());
            type(a, fields[i], steps[i][1]);
        }
        click(a, R.id.but_ok);
        waitText(a, R.id.but_ok, "支付一元认证");
        assertEquals("王芳", record("2").get("realname").getAsString());

        click(a, R.id.but_ok);
        assertNull(shadowOf(a).getNextStartedActivity());
        // After pausing and resuming, the screen is expected to ask for the fee and offer to edit
        // the info again, while paid stays false and tyoo stays "0".
        c.pause().resume();
        waitToast("请先支付认证费用");
        waitText(a, R.id.but_ok, "修改认证资料");
        assertFalse(record("2").get("paid").getAsBoolean());
        assertEquals("0", user("13800000002", "tyoo"));
    }

    @Test
    public void faceCheckNeverVerifies() {
        JsonObject record = paidNotVerified();
        var a = screen().get();
        waitText(a, R.id.but_ok, "实名认证");
        assertEquals(View.GONE, visibility(a, R.id.rl_kou));
        assertFalse(a.findViewById(R.id.edt_id_card).isEnabled());

        // The check fails but the screen stays open, and used goes from 0 to 1 in the same record.
        click(a, R.id.but_ok);
        waitToast("人脸认证未通过，请重试");
        assertFalse(a.isFinishing());
        assertEquals(1, record.get("used").getAsInt());
        assertEquals("0", user("13800000003", "tyoo"));
    }

    @Test
    public void noFaceCheckLeftToday() {
        JsonObject record = paidNotVerified();
        record.addProperty("day", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        record.addProperty("used", 3);
        var a = screen().get();
        waitText(a, R.id.but_ok, "今天认证次用完了");
        click(a, R.id.but_ok);
        // Nothing should happen, so there is no event to wait for: half a second of wall time
        // passes before checking that no toast came and used is still 3.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(toast());
        assertEquals(3, record.get("used").getAsInt());
    }
}
