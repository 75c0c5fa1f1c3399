/*
 * Drives the account screens in Robolectric against a local test server: settings and log-off, the
 * transaction password form, profile editing, membership identities, the talent web page and the
 * city ambassador application. Each test logs in by mobile, builds a screen with setup(), taps and
 * types by view id, then checks the started screen, the toast, the local LitePal UserInfo row or
 * the server's stored user and settings. Server results are awaited rather than asserted at once,
 * because the screens reach the server in the background. In these tests 13800000001 holds every
 * identity, a pay password of 666666 and an approved ambassador record, while 13800000002 is a
 * plain member with nothing opened.
 */
package com.mall.gooddynamicmall.mysystemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.GalleryPick;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.ui.MembershipGradeActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.CityGoodwillAmbassadorActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.EditUserInformationAcivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.MembershipActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.SystemSettingsActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.TalentShowActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.TransactionPasswordActivity;
import com.mall.gooddynamicmall.userinformation.ui.ChangeLoginPasswordActivity;
import com.mall.gooddynamicmall.userinformation.ui.FindPasswordActivity;
import com.mall.gooddynamicmall.userinformation.ui.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Security settings, the 口令, the profile, the membership, the talent page and the city ambassador. */
public class AccountScreensTest extends ScreensBase {

    /**
     * The login token is saved before log-off so the final check can confirm that the server no
     * longer maps it to a user. Log-off must also start the login screen, empty the UserInfo table
     * and finish the settings screen.
     */
    @Test
    public void settingsOpenPasswordScreensAndLogOffToLogin() {
        // The token goes under the key token, the shape passed to the store lookup at the end of
        // the test.
        JsonObject token = new JsonObject();
        token.addProperty("token", loginAs("13800000001").getToken());
        var a = Robolectric.buildActivity(SystemSettingsActivity.class).setup().get();
        click(a, R.id.rl_change_login_password);
        assertEquals(ChangeLoginPasswordActivity.class.getName(), startedClass(a));
        click(a, R.id.rl_set_transaction_password);
        assertEquals(TransactionPasswordActivity.class.getName(), startedClass(a));

        click(a, R.id.but_log_off);
        assertEquals(LoginActivity.class.getName(), startedClass(a));
        assertNull(DataSupport.findFirst(UserInfo.class));
        assertTrue(a.isFinishing());
        // Polled rather than asserted, so the check still passes while the log-off request is in
        // flight.
        waitFor(() -> server.store().user(token) == null);
    }

    /**
     * Opens a fresh transaction-password screen, fills the original, new and confirm fields, then
     * taps OK. It returns the activity so callers can check whether the screen finished.
     */
    private TransactionPasswordActivity payPasswordForm(String old, String nw, String confirm) {
        var a = Robolectric.buildActivity(TransactionPasswordActivity.class).setup().get();
        type(a, R.id.et_original_password, old);
        type(a, R.id.et_set_new_password, nw);
        type(a, R.id.et_confirm_password, confirm);
        click(a, R.id.but_ok);
        return a;
    }

    /**
     * The original 666666 matches the stored pay password, so the server value becomes 888888 and
     * the screen closes. The forget link then opens password recovery with the int extra type set
     * to 1.
     */
    @Test
    public void payPasswordChangedAndForgetOpensFindPassword() {
        loginAs("13800000001");
        var a = payPasswordForm("666666", "888888", "888888");
        waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("888888", user("13800000001", "paypwd"));

        var b = Robolectric.buildActivity(TransactionPasswordActivity.class).setup().get();
        click(b, R.id.tv_forget);
        Intent find = shadowOf(b).getNextStartedActivity();
        assertEquals(FindPasswordActivity.class.getName(), find.getComponent().getClassName());
        assertEquals(1, find.getExtras().getInt("type"));
    }

    /**
     * The first three cases are checked right after the tap, so their toasts appear without
     * waiting; a single space counts as an empty original password. The wrong original 123123
     * needs a server reply, so its toast is awaited, the screen must stay open and the stored
     * value must remain 666666.
     */
    @Test
    public void payPasswordChecks() {
        loginAs("13800000001");
        payPasswordForm(" ", "888888", "888888");
        assertEquals("请输入原密码", toast());
        payPasswordForm("666666", "", "888888");
        assertEquals("请输入新密码", toast());
        payPasswordForm("666666", "888888", "888889");
        assertEquals("两次密码输入不一致", toast());
        var wrong = payPasswordForm("123123", "888888", "888888");
        waitToast("原口令错误");
        assertFalse(wrong.isFinishing());
        assertEquals("666666", user("13800000001", "paypwd"));
    }

    /**
     * The screen shows the logged-in phone and the current nickname. After saving, the server user
     * holds the new nickname, and the avatar is a path under /files/ whose stored bytes are not
     * empty.
     */
    @Test
    public void profileNicknameAndAvatarSaved() throws Exception {
        loginAs("13800000001");
        var a = Robolectric.buildActivity(EditUserInformationAcivity.class).setup().get();
        assertEquals("13800000001", text(a, R.id.tv_user_phone));
        assertEquals("爱心跑者", text(a, R.id.edt_user_name));
        type(a, R.id.edt_user_name, "健走达人");
        upload(a, R.id.cicle, "returnPath");
        click(a, R.id.tv_complete);
        waitToast("修改成功");

        JsonObject user = server.store().userByMobile("13800000001");
        assertEquals("健走达人", user.get("nickname").getAsString());
        String avatar = user.get("avatar").getAsString();
        // Passing avatar as the message makes a failing check print the actual path.
        assertTrue(avatar, avatar.startsWith("/files/"));
        assertTrue(server.store().file(avatar.substring("/files/".length())).length > 0);
    }

    /** A gallery whose picture is no local file: its DATA column is empty. */
    public static class NoFileGallery extends GalleryPick {
        /**
         * Answers every query with one row whose DATA column is null, so a picked content URI
         * resolves to no file path.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {null});
            return cursor;
        }
    }

    @Test
    public void profilePictureWithoutAFileKeepsTheAvatar() {
        loginAs("13800000001");
        String avatar = user("13800000001", "avatar");
        var a = Robolectric.buildActivity(EditUserInformationAcivity.class).setup().get();
        click(a, R.id.cicle);
        // Registered under the media authority before the result is delivered, so the picked URI
        // below is resolved through this provider.
        Robolectric.setupContentProvider(NoFileGallery.class, "media");
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        click(a, R.id.tv_complete);
        waitToast("修改成功");
        // With no file to upload, saving still reports success and the server avatar keeps its
        // earlier value.
        assertEquals(avatar, user("13800000001", "avatar"));
    }

    /**
     * levelname is written to the server user before the screen opens. The screen must show it and
     * also copy it into the local UserInfo row.
     */
    @Test
    public void membershipShowsIdentityStoresItAndLinks() {
        loginAs("13800000001");
        server.store().userByMobile("13800000001").addProperty("levelname", "四星会员");
        var a = Robolectric.buildActivity(MembershipActivity.class).setup().get();
        waitText(a, R.id.tv_level_name, "四星会员");
        assertEquals("爱心星球", text(a, R.id.tv_planet_name));
        assertEquals("深圳市", text(a, R.id.tv_city_name));
        assertEquals("入驻商家", text(a, R.id.tv_shop_name));
        assertEquals("四星会员", DataSupport.findFirst(UserInfo.class).getLevelname());

        // The planet image and the planet name both lead to the talent page, and the city name
        // leads to the ambassador screen.
        click(a, R.id.ly_level);
        assertEquals(MembershipGradeActivity.class.getName(), startedClass(a));
        click(a, R.id.img_planet);
        assertEquals(TalentShowActivity.class.getName(), startedClass(a));
        click(a, R.id.tv_planet_name);
        assertEquals(TalentShowActivity.class.getName(), startedClass(a));
        click(a, R.id.tv_city_name);
        assertEquals(CityGoodwillAmbassadorActivity.class.getName(), startedClass(a));
    }

    /**
     * For a plain member the planet, city and shop labels each show the not-opened text.
     */
    @Test
    public void membershipOfPlainMemberShowsNothingOpened() {
        loginAs("13800000002");
        var a = Robolectric.buildActivity(MembershipActivity.class).setup().get();
        waitText(a, R.id.tv_level_name, "普通会员");
        assertEquals("未开通", text(a, R.id.tv_planet_name));
        assertEquals("未开通", text(a, R.id.tv_city_name));
        assertEquals("未开通", text(a, R.id.tv_shop_name));
    }

    @Test
    public void talentPageLoadsTheStoredAddress() {
        loginAs("13800000001");
        var a = Robolectric.buildActivity(TalentShowActivity.class).setup().get();
        WebView web = a.findViewById(R.id.wv_goodsDetail);
        assertEquals("http://127.0.0.1:8089/pages/talent.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("达人星球", text(a, R.id.app_title));
        click(a, R.id.app_img_return);
        assertTrue(a.isFinishing());
    }

    /**
     * External storage is reported as mounted before the screen is built, so the picture flow runs
     * with storage available.
     */
    @Test
    public void ambassadorStateThenApplyingWithAPicture() throws Exception {
        loginAs("13800000001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        var a = Robolectric.buildActivity(CityGoodwillAmbassadorActivity.class).setup().get();
        // An approved ambassador sees panel ly_one, with id 1, region 深圳市 and the amount 1280.00
        // in tv_real_name.
        waitText(a, R.id.tv_type, "审核通过");
        assertEquals(View.VISIBLE, visibility(a, R.id.ly_one));
        assertEquals("ID：1", text(a, R.id.tv_user_number));
        assertEquals("区域：深圳市", text(a, R.id.tv_user_city));
        assertEquals("1280.00", text(a, R.id.tv_real_name));

        // Submitting before any picture is chosen only shows the upload-picture prompt.
        tapSays(a, R.id.tv_complete, "上传图片");
        click(a, R.id.img_con);
        // The first dialog item starts a pick for result, and the test captures that intent so it
        // can answer it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // A 1200×800 noise PNG saved at quality 100 is over 150 KB, as the next assert requires,
        // so the screen really has to shrink it.
        File picture = temp.newFile("big.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            noise(1200, 800).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(picture.length() > 150 * 1024);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUploaded(a, "returnPath");
        click(a, R.id.tv_complete);
        waitToast("提交成功，请等待审核");

        // The application is stored under ambassadors key 1, the user's id. isPost is 1 and thumb
        // is the path the screen kept in returnPath.
        JsonObject agent = serverState("settings").getAsJsonObject("ambassadors").getAsJsonObject("1");
        assertEquals("1", agent.get("isPost").getAsString());
        assertEquals(field(a, "returnPath"), agent.get("thumb").getAsString());
        // The upload is the picture compressed as the screen asks: at most 150 KB and 900 px.
        byte[] sent = server.store().file(agent.get("thumb").getAsString().substring("/files/".length()));
        assertTrue(sent.length <= 150 * 1024);
        Bitmap got = BitmapFactory.decodeByteArray(sent, 0, sent.length);
        // The longer side, 1200, is scaled down to the 900 px cap and the 3:2 ratio is kept, so
        // the height is 800 × 900 / 1200 = 600.
        assertEquals(900, got.getWidth());
        assertEquals(600, got.getHeight());
    }

    /**
     * The server is stopped before the pick result arrives, so the upload fails. The test waits
     * until GalleryPick reports the attempt as ended, then requires the screen's progress dialog
     * field dialog to be hidden.
     */
    @Test
    public void ambassadorPictureThatFailsToUploadClosesItsDialog() throws Exception {
        loginAs("13800000001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        var a = Robolectric.buildActivity(CityGoodwillAmbassadorActivity.class).setup().get();
        waitText(a, R.id.tv_type, "审核通过");
        click(a, R.id.img_con);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        server.stop();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        waitFor(GalleryPick::uploaded);
        assertFalse(((Dialog) field(a, "dialog")).isShowing());
    }

    /** A picture of grey noise. */
    private static Bitmap noise(int width, int height) {
        Random random = new Random(1);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int v = 96 + random.nextInt(64);
            pixels[i] = Color.rgb(v, v, v);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * A user who is not an ambassador gets panel ly_two, and ly_one stays gone.
     */
    @Test
    public void notAnAmbassadorSeesTheOtherPanel() {
        loginAs("13800000002");
        var a = Robolectric.buildActivity(CityGoodwillAmbassadorActivity.class).setup().get();
        waitFor(() -> visibility(a, R.id.ly_two) == View.VISIBLE);
        assertEquals(View.GONE, visibility(a, R.id.ly_one));
    }
}
