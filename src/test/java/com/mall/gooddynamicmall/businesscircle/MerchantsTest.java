/*
 * Drives the merchant application screen, its love and cash entry-fee screens, and the
 * applications list in the server's business state. A user's application decides what the screen
 * shows: with none the form is shown, and approved, rejected, in-review and closed cases each show
 * their own state. unpaidApplication appends an unpaid entry straight into the server state, so
 * the fee screens can be tried without the form. lastApplication reads the end of that list.
 */
package com.mall.gooddynamicmall.businesscircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.GalleryPick;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.ServerTest;
import com.mall.gooddynamicmall.businesscircle.ui.CashPaymentsMarchantsActivity;
import com.mall.gooddynamicmall.businesscircle.ui.LovePayMerchantsActivity;
import com.mall.gooddynamicmall.businesscircle.ui.MerchantsActivity;
import com.mall.gooddynamicmall.utils.IdentifyingCode;

import mallserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The merchant application, its state, and paying its entry fee with love or in cash. */
public class MerchantsTest extends ServerTest {

    @Test
    public void applyWithTheThreeUploads() throws Exception {
        // User 2 has no application yet, so the blank form is shown.
        loginAs("13800000002");
        MerchantsActivity a = merchants().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_two).getVisibility());
        fillForm(a);
        // Each slot's picture is picked and uploaded before submitting, since the form refuses
        // missing uploads.
        for (int slot : new int[] {R.id.img_license, R.id.img_cardz, R.id.img_cardf}) {
            upload(a, slot);
        }
        click(a, R.id.tv_love_pay);
        // Tapping love pay submits the application and opens the love fee screen with the new
        // application's id as strId.
        Intent next = started(a);
        assertEquals(LovePayMerchantsActivity.class.getName(), next.getComponent().getClassName());
        JsonObject app = lastApplication();
        assertEquals(next.getStringExtra("strId"), Store.str(app, "id"));
        assertEquals("2", Store.str(app, "uid"));
        // The fee stays unpaid until it is paid on that screen; paying sets status 1.
        assertEquals("0", Store.str(app, "status"));
        for (String f : new String[] {"license", "cardz", "cardf"}) {
            assertTrue(Store.str(app, f).startsWith("/files/"));
        }
    }

    /** The form is checked in its order, uploads last; in cash the fee screen opens instead. */
    @Test
    public void applicationChecksThenCash() throws Exception {
        loginAs("13800000002");
        MerchantsActivity a = merchants().get();
        click(a, R.id.tv_cash_payments);
        // Checks go in form order: the name is refused first, and after the whole form the uploads
        // are checked one by one.
        assertEquals("请输入法人姓名", ShadowToast.getTextOfLatestToast());
        fillForm(a);
        click(a, R.id.tv_cash_payments);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        upload(a, R.id.img_license);
        upload(a, R.id.img_cardz);
        click(a, R.id.tv_cash_payments);
        // With only img_cardf missing, its message is the one shown.
        assertEquals("请上传营身份证反面照", ShadowToast.getTextOfLatestToast());
        upload(a, R.id.img_cardf);
        click(a, R.id.tv_cash_payments);
        assertEquals(CashPaymentsMarchantsActivity.class.getName(), started(a).getComponent().getClassName());
    }

    /** Approved, rejected, in review after paying, and closed applications. */
    @Test
    public void applicationStates() {
        loginAs("13800000001");
        MerchantsActivity a = merchants().get();
        assertEquals("审核通过", text(a, R.id.tv_in_review));
        // User 1's approved application is shown with its data, and the password field is hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_with_data).getVisibility());
        assertEquals("爱心运动专营店", text(a, R.id.et_merchname));
        assertEquals(View.GONE, a.findViewById(R.id.et_password).getVisibility());
        switchTo("13800000003");
        merchants();
        // User 3's seeded application was rejected, and a tip dialog says so on opening.
        assertEquals("申请被驳回，从新申请", dialogText());
        String id = unpaidApplication("3");
        ActivityController<MerchantsActivity> c = merchants();
        // After an unpaid application is added, ly_two is shown as for a user with none.
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.ly_two).getVisibility());
        payByLove(id);
        // Pause and resume make the screen ask for its state again, which is now in review.
        c.pause().resume();
        waitFor(() -> "审核中".equals(text(c.get(), R.id.tv_in_review)));
        // Setting open to 0 in merchantEntry closes applications, so even user 2, who has none,
        // sees the closed message.
        serverState("business").getAsJsonObject("merchantEntry").addProperty("open", "0");
        switchTo("13800000002");
        assertEquals("未开启商户入驻申请", text(merchants().get(), R.id.tv_in_review));
    }

    @Test
    public void payTheEntryFeeWithLove() {
        loginAs("13800000003");
        String id = unpaidApplication("3");
        LovePayMerchantsActivity a = lovePay(id);
        assertEquals("用户等级：二星会员", text(a, R.id.tv_user_level));
        // The fee of 500 plus the 5% ratio gives the 525.00 total that lovePay waits for.
        assertEquals("手续费比率：5%", text(a, R.id.tv_cost_ratio));
        assertEquals("可支付爱心：800.00", text(a, R.id.tv_sell_love));
        assertEquals("500", text(a, R.id.edt_giving_love));
        // login_edt_phone is the field this screen reads the 口令 from.
        type(a, R.id.login_edt_phone, "666666");
        type(a, R.id.et_trade_code, IdentifyingCode.getInstance().getCode().toUpperCase());
        click(a, R.id.but_ok);
        waitFor(a::isFinishing);
        assertEquals("支付成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // 800.00 − 525.00 = 275.00.
        assertEquals("275.00", credit("13800000003"));
        assertEquals("1", Store.str(lastApplication(), "status"));
    }

    /** 口令 and captcha are required, the captcha must match the picture, the server checks the 口令. */
    @Test
    public void loveFeeChecks() {
        loginAs("13800000003");
        LovePayMerchantsActivity a = lovePay(unpaidApplication("3"));
        click(a, R.id.but_ok);
        assertEquals("请输入口令", ShadowToast.getTextOfLatestToast());
        type(a, R.id.login_edt_phone, "123456");
        click(a, R.id.but_ok);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Appending x makes the captcha wrong whatever the current code is.
        type(a, R.id.et_trade_code, IdentifyingCode.getInstance().getCode() + "x");
        click(a, R.id.but_ok);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_trade_code, IdentifyingCode.getInstance().getCode());
        click(a, R.id.but_ok);
        // 123456 passes the local checks but is not this user's 口令; the server's refusal leaves
        // the credit and the status as they were.
        waitFor(() -> "口令错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("800.00", credit("13800000003"));
        assertEquals("0", Store.str(lastApplication(), "status"));
    }

    /** The voucher and a note are required; then the application goes to review. */
    @Test
    public void cashFeeWithVoucher() throws Exception {
        loginAs("13800000003");
        String id = unpaidApplication("3");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CashPaymentsMarchantsActivity.class).putExtra("strId", id);
        // Built directly with strId, without going through the form.
        CashPaymentsMarchantsActivity a = Robolectric.buildActivity(CashPaymentsMarchantsActivity.class, i).setup().get();
        waitFor(() -> "998.00".equals(text(a, R.id.tv_the_required_number)));
        assertEquals("6222020000000006666", text(a, R.id.tv_bank_card_number));
        assertEquals("join@pay.example", text(a, R.id.tv_alipay_number));
        click(a, R.id.but_ok);
        // The voucher is required before the note, and both are checked before any request.
        assertEquals("请上传支付截图", ShadowToast.getTextOfLatestToast());
        upload(a, R.id.img_uploading);
        assertEquals(View.GONE, a.findViewById(R.id.tv_img_uploading).getVisibility());
        click(a, R.id.but_ok);
        assertEquals("请填写备注", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_recipient_note, "已转账");
        click(a, R.id.but_ok);
        // The submission is waited for; it sets status 1 and paytype cash, and stores the voucher
        // path as pinz.
        waitFor(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject app = lastApplication();
        assertEquals("1", Store.str(app, "status"));
        assertEquals("cash", Store.str(app, "paytype"));
        assertTrue(Store.str(app, "pinz").startsWith("/files/"));
    }

    private static ActivityController<MerchantsActivity> merchants() {
        ActivityController<MerchantsActivity> c = Robolectric.buildActivity(MerchantsActivity.class).setup();
        // The screen asks the server for the user's application; settle waits until no loading
        // dialog remains, so the state is shown.
        settle();
        return c;
    }

    private static void fillForm(Activity a) {
        type(a, R.id.et_legal_entity_name, "王五");
        type(a, R.id.et_legal_entity_call, "13800000002");
        type(a, R.id.et_merchname, "王五茶叶");
        type(a, R.id.et_salecate, "茶叶");
        type(a, R.id.et_background_account, "wangwu");
        type(a, R.id.et_password, "shop789");
    }

    /** Taps the picture, picks a PNG in the gallery and waits for its upload. */
    private void upload(Activity a, int slot) throws Exception {
        click(a, slot);
        // The gallery's answer starts the upload, and uploaded then waits for its callback.
        pickPicture(a);
        waitFor(GalleryPick::uploaded);
    }

    private static LovePayMerchantsActivity lovePay(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LovePayMerchantsActivity.class).putExtra("strId", id);
        LovePayMerchantsActivity a = Robolectric.buildActivity(LovePayMerchantsActivity.class, i).setup().get();
        // The total arrives in a reply: 500 × 1.05 = 525.00.
        waitFor(() -> "525.00".equals(text(a, R.id.tv_total_amount)));
        return a;
    }

    private static void payByLove(String id) {
        LovePayMerchantsActivity a = lovePay(id);
        // 666666 is the 口令 accepted for user 3 in payTheEntryFeeWithLove.
        type(a, R.id.login_edt_phone, "666666");
        type(a, R.id.et_trade_code, IdentifyingCode.getInstance().getCode());
        click(a, R.id.but_ok);
        // The screen closes after a successful payment, which marks the end.
        waitFor(a::isFinishing);
    }

    /** A new application of user uid, its fee unpaid, as submitOrders leaves it; its id. */
    private static String unpaidApplication(String uid) {
        JsonObject app = new JsonObject();
        // The id is fixed at 77, so a second call in one test would add a second entry with the
        // same id.
        app.addProperty("id", "77");
        app.addProperty("uid", uid);
        app.addProperty("status", "0");
        for (String f : new String[] {"realname", "mobile", "uname", "upass", "merchname", "salecate"}) {
            // Text fields get the field name plus uid, such as realname3, and uploads get a path
            // under /files/.
            app.addProperty(f, f + uid);
        }
        for (String f : new String[] {"license", "cardz", "cardf"}) {
            app.addProperty(f, "/files/" + f + uid + ".png");
        }
        // Appended to the live state, so the next request sees it.
        serverState("business").getAsJsonArray("applications").add(app);
        return "77";
    }

    private static JsonObject lastApplication() {
        JsonArray apps = serverState("business").getAsJsonArray("applications");
        // The newest application is the last element.
        return apps.get(apps.size() - 1).getAsJsonObject();
    }
}
