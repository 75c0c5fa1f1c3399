/*
 * Robolectric tests drive the giving-project and love-activity screens against a local test
 * server, then read the server's stored state back to check what an action changed. Each test logs
 * in a member and opens a screen with the item's id as the "strId" extra. It waits until server
 * data shows up, then types, clicks and checks views, toasts and balances. The captcha code is
 * read from the IdentifyingCode instance only after its image is tapped, so the typed code is the
 * current one.
 */
package com.mall.gooddynamicmall.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.movement.ui.DonatedLoveActivity;
import com.mall.gooddynamicmall.movement.ui.GivingDetailsInfoActivity;
import com.mall.gooddynamicmall.movement.ui.LoveCompassionActivity;
import com.mall.gooddynamicmall.utils.IdentifyingCode;

import mallserver.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Giving projects and love activities: details, and donating love with the picture captcha. */
public class DonationTest extends MovementTest {

    /**
     * The fee-ratio line appears only after the screen's server data has come, so waiting on it
     * means later typing is checked against the 5% ratio.
     */
    private static DonatedLoveActivity donate(String project) {
        DonatedLoveActivity a = open(DonatedLoveActivity.class, "strId", project);
        waitFor(() -> "手续费比例\n5%".equals(text(a, R.id.tv_cost_ratio)));
        return a;
    }

    /**
     * Reads the project's "havetotal" as a string from the movement state's "givings" list, so
     * callers compare text such as "1300".
     */
    private static String raised(String project) {
        return Store.str(find("givings", "id", project), "havetotal");
    }

    @Test
    public void donatingLowersTheGiversLoveAndRaisesTheProject() {
        loginAs("13800000001");
        DonatedLoveActivity a = donate("1");
        assertEquals("用户等级\n三星会员", text(a, R.id.tv_user_level));
        assertEquals("可捐赠爱心\n1000.00", text(a, R.id.tv_sell_love));
        type(a, R.id.edt_giving_love, "100");
        // 100 love at the 5% fee ratio gives 5.000000, shown to six decimals.
        assertEquals("5.000000", text(a, R.id.tv_total_amount));
        // Despite its id, this field takes the 口令, as the missing-field toasts below show.
        type(a, R.id.login_edt_phone, "666666");
        click(a, R.id.img_income_code);
        type(a, R.id.et_trade_code, IdentifyingCode.getInstance().getCode());
        click(a, R.id.but_ok);
        waitFor(a::isFinishing);
        assertEquals("捐赠成功", toast());
        // 1000.00 minus the 100 donated and the 5 fee leaves 895.00; the project rises from 1200
        // to 1300.
        assertEquals("895.00", credit("13800000001"));
        assertEquals("1300", raised("1"));
    }

    @Test
    public void donationRefusesMissingFieldsAWrongCaptchaAndAWrongKouling() {
        loginAs("13800000001");
        DonatedLoveActivity a = donate("2");
        // Each click with one more field filled gives the next toast, in the order amount, 口令,
        // captcha; these come at once, before any request.
        click(a, R.id.but_ok);
        assertEquals("请输入捐赠的爱心数量", toast());
        type(a, R.id.edt_giving_love, "10");
        click(a, R.id.but_ok);
        assertEquals("请输入口令", toast());
        type(a, R.id.login_edt_phone, "111111");
        click(a, R.id.but_ok);
        assertEquals("请输入验证码", toast());
        type(a, R.id.et_trade_code, "wxyz1");
        click(a, R.id.but_ok);
        assertEquals("验证码错误", toast());

        // The test expects the upper-cased real code to pass the captcha check, so the failure
        // that follows comes from the wrong 口令.
        type(a, R.id.et_trade_code, IdentifyingCode.getInstance().getCode().toUpperCase());
        click(a, R.id.but_ok);
        // The 口令 is checked by the server, so this toast arrives later and has to be waited for.
        waitFor(() -> "口令错误".equals(toast()));
        assertFalse(a.isFinishing());
        // A refused donation leaves the giver's love and the project's total as they were.
        assertEquals("1000.00", credit("13800000001"));
        assertEquals("450", raised("2"));
    }

    @Test
    public void anAmountBegunWithAPointKeepsTheTotalShowing() {
        loginAs("13800000001");
        DonatedLoveActivity a = donate("1");
        type(a, R.id.edt_giving_love, "100");
        // A lone "." keeps the previous total of 5.000000; ".5" then gives 0.5 × 5% = 0.025000.
        type(a, R.id.edt_giving_love, ".");
        assertEquals("5.000000", text(a, R.id.tv_total_amount));
        type(a, R.id.edt_giving_love, ".5");
        assertEquals("0.025000", text(a, R.id.tv_total_amount));
    }

    @Test
    public void givingDetailsShowTheProjectAndLeadToDonating() {
        loginAs("13800000001");
        GivingDetailsInfoActivity a = open(GivingDetailsInfoActivity.class, "strId", "1");
        waitFor(() -> "山区儿童过冬衣物".equals(text(a, R.id.app_title)));
        assertEquals("5000", text(a, R.id.tv_target_love));
        assertEquals("1200", text(a, R.id.tv_compassion_love));
        assertEquals("张明", text(a, R.id.tv_originator));
        assertEquals(3, rows((RecyclerView) a.findViewById(R.id.rv_imge)).size());

        click(a, R.id.tv_giving_details);
        // The intent of the started donation screen must carry the same project id.
        Intent next = started(a, DonatedLoveActivity.class);
        assertEquals("1", next.getStringExtra("strId"));
    }

    @Test
    public void loveActivityDetails() {
        loginAs("13800000001");
        LoveCompassionActivity a = open(LoveCompassionActivity.class, "strId", "1");
        waitFor(() -> "公园健走捡垃圾".equals(text(a, R.id.app_title)));
        assertEquals("周六上午在莲花山公园健走，顺手捡起垃圾，守护绿色家园。", text(a, R.id.edt_content));

        // An unknown id ends in the "活动不存在" toast, and the latest dialog must not be left showing.
        open(LoveCompassionActivity.class, "strId", "99");
        waitFor(() -> "活动不存在".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
