/*
 * Tests the member's love logs in their three kinds, the membership grade, love transfers to a
 * payment code, the recruitment QR code and the map picker. Most tests log in first, open a screen
 * and wait for server data before acting. Transfers are checked through both members' balances on
 * the server afterwards. The recruitment code is checked by decoding the shown bitmap with ZXing
 * and comparing the link it holds.
 */
package com.mall.gooddynamicmall.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.movement.ui.AlwaysLoveActivity;
import com.mall.gooddynamicmall.movement.ui.LoveTransferActivity;
import com.mall.gooddynamicmall.movement.ui.MembershipGradeActivity;
import com.mall.gooddynamicmall.movement.ui.ScottMapActivity;
import com.mall.gooddynamicmall.movement.ui.TeamMemberRecruitmentActivity;
import com.mall.gooddynamicmall.userinformation.ui.LoginActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The member's love logs and grade, love transfers, the recruitment code and the map screen. */
public class LoveTest extends MovementTest {

    /**
     * The list gets its adapter only once the server's first page has been bound, so row checks
     * must wait for it.
     */
    private static RecyclerView log(AlwaysLoveActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv_hot_goods);
        waitFor(() -> rv.getAdapter() != null);
        return rv;
    }

    /** The transfer screen once its fee and one-time string have come. */
    private static LoveTransferActivity transfer(String paymentCode) {
        // The recipient's payment code is passed as the "loveAddress" extra; the private
        // "is_string" field is read by reflection to learn when the one-time string has come.
        LoveTransferActivity a = open(LoveTransferActivity.class, "loveAddress", paymentCode);
        waitFor(() -> ReflectionHelpers.getField(a, "is_string") != null);
        // The amount is typed again on each poll, so the fee is worked out anew once the screen
        // can compute it; 100 at 5% gives 5.000000.
        waitFor(() -> {
            type(a, R.id.et_love_number, "100");
            return "5.000000".equals(text(a, R.id.tv_honorarios));
        });
        return a;
    }

    @Test
    public void loveLogShowsTheTotalAndPages() {
        loginAs("13800000001");
        // Type 0 gives the total-love log; types 1 and 2 give the bonus and activeness logs in the
        // next test.
        AlwaysLoveActivity a = open(AlwaysLoveActivity.class, "identifyType", 0);
        RecyclerView rv = log(a);
        assertEquals("总爱心", text(a, R.id.app_title));
        assertEquals("1000.00", text(a, R.id.tv_come_number));
        // The first page holds 10 rows; letting a drag rest at the end loads the next page, 12
        // rows in all.
        assertEquals(10, rows(rv).size());
        assertEquals("每日签到", texts(rv, R.id.tv_title).get(0));
        assertEquals("+14.00", texts(rv, R.id.tv_love_numbett).get(0));
        scrollStops(rv);
        waitFor(() -> rows(rv).size() == 12);
    }

    @Test
    public void loveLogWithNoStoredUserAsksToLogIn() {
        // Without loginAs there is no stored user, so the screen toasts and starts the login
        // screen.
        AlwaysLoveActivity a = open(AlwaysLoveActivity.class, "identifyType", 0);
        assertEquals("请重新登录", toast());
        started(a, LoginActivity.class);
    }

    @Test
    public void logTypePicksTheBonusOrActivenessLog() {
        loginAs("13800000001");
        AlwaysLoveActivity bonus = open(AlwaysLoveActivity.class, "identifyType", 1);
        assertEquals("加成明细", text(bonus, R.id.app_title));
        assertEquals("120.50", text(bonus, R.id.tv_come_number));
        awaitTexts(log(bonus), R.id.tv_love_numbett, "+4.50", "+3.50", "+2.50", "+1.50");

        AlwaysLoveActivity active = open(AlwaysLoveActivity.class, "identifyType", 2);
        assertEquals("活跃度明细", text(active, R.id.app_title));
        assertEquals("320", text(active, R.id.tv_come_number));
        awaitTexts(log(active), R.id.tv_love_numbett, "+8", "+7", "+6", "+5");
    }

    @Test
    public void membershipGradeShowsTheLevelAndTheTable() {
        loginAs("13800000001");
        MembershipGradeActivity a = open(MembershipGradeActivity.class);
        waitFor(() -> "三星会员".equals(text(a, R.id.tv_membership_grade)));
        assertEquals("320", text(a, R.id.tv_active_number));
        // 320 activeness plus the 280 still needed gives 600 for the next grade.
        assertEquals("距离下次升级还差280活跃度", text(a, R.id.tv_distance));
        assertEquals("手续费：5%", text(a, R.id.tv_poundage_one));
        assertEquals("活跃度：活跃度≥100", text(a, R.id.tv_active_two));
        assertEquals("五星会员", text(a, R.id.tv_level_five));
        assertEquals("活跃度：活跃度≥1000", text(a, R.id.tv_active_five));
    }

    @Test
    public void transferringLoveToAPaymentCode() {
        loginAs("13800000001");
        LoveTransferActivity a = transfer("PAY13800000002");
        type(a, R.id.et_trade_password, "666666");
        click(a, R.id.but_ok);
        waitFor(a::isFinishing);
        assertEquals("转赠成功", toast());
        // The sender pays 100 plus the 5 fee, 1000.00 to 895.00; the recipient goes from 50.00 to
        // 150.00.
        assertEquals("895.00", credit("13800000001"));
        assertEquals("150.00", credit("13800000002"));
    }

    @Test
    public void transferRefusesMissingFieldsAndAWrongKouling() {
        loginAs("13800000001");
        LoveTransferActivity a = transfer("PAY13800000002");
        // Clearing the amount brings up the amount toast before the trade 口令 is asked for.
        type(a, R.id.et_love_number, "");
        click(a, R.id.but_ok);
        assertEquals("请输入爱心数量", toast());
        type(a, R.id.et_love_number, "100");
        click(a, R.id.but_ok);
        assertEquals("请输入交易口令", toast());
        type(a, R.id.et_trade_password, "123123");
        click(a, R.id.but_ok);
        // The trade 口令 is checked by the server, so the refusal toast is waited for; both balances
        // stay as they were.
        waitFor(() -> "交易口令错误".equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals(List.of("1000.00", "50.00"), List.of(credit("13800000001"), credit("13800000002")));
    }

    @Test
    public void aTransferAmountBegunWithAPointKeepsTheFeeShowing() {
        loginAs("13800000001");
        LoveTransferActivity a = transfer("PAY13800000002");
        // transfer() left 100 typed, so a lone "." keeps the 5.000000 fee, and ".5" gives
        // 0.025000.
        type(a, R.id.et_love_number, ".");
        assertEquals("5.000000", text(a, R.id.tv_honorarios));
        type(a, R.id.et_love_number, ".5");
        assertEquals("0.025000", text(a, R.id.tv_honorarios));
    }


    /**
     * Copies the bitmap's ARGB pixels into a ZXing luminance source, binarises it and reads it as
     * a QR code; ZXing throws if no readable code is found.
     */
    private static String decode(Bitmap qr) throws Exception {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void recruitmentShowsTheServersLinkAsQrCodeAndShareIsUnavailable() throws Exception {
        loginAs("13800000001");
        TeamMemberRecruitmentActivity a = open(TeamMemberRecruitmentActivity.class);
        // The promotion code is the member's phone number, and the QR code holds the server's
        // recruit page with that code.
        waitFor(() -> "13800000001".equals(text(a, R.id.tv_promotion_code)));
        ImageView code = a.findViewById(R.id.img_code);
        assertEquals("http://127.0.0.1:8089/pages/recruit.html?code=13800000001",
                decode(((BitmapDrawable) code.getDrawable()).getBitmap()));

        click(a, R.id.but_share);
        // The toast joins "失败" with the share error's message.
        assertEquals("失败sharing is not available here", toast());
    }

    @Test
    public void mapScreenReturnsWithoutAFix() {
        // No login is needed; with no location fix, "complete" returns result code 1001 with "0.0"
        // coordinates and no address.
        ScottMapActivity a = open(ScottMapActivity.class);
        click(a, R.id.tv_complete);
        assertTrue(a.isFinishing());
        assertEquals(1001, shadowOf(a).getResultCode());
        assertEquals("0.0", shadowOf(a).getResultIntent().getStringExtra("lon"));
        assertEquals("0.0", shadowOf(a).getResultIntent().getStringExtra("lat"));
        assertNull(shadowOf(a).getResultIntent().getStringExtra("address"));

        ScottMapActivity back = open(ScottMapActivity.class);
        // Leaving through the back arrow instead finishes with RESULT_CANCELED.
        click(back, R.id.app_img_return);
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }
}
