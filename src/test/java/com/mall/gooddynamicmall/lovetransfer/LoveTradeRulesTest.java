/*
 * Checks the guards behind the love-trading flows. These cover the buy form's field checks and
 * their order, the sell form's cap on transferable love, the captcha, and which listing side each
 * screen accepts. They also cover which buttons each party to a trade sees and the states a trade
 * must pass before love moves. There is no @Before, so each test logs in itself and switches users
 * where both parties matter. Most refusals are confirmed twice: by the message shown and by the
 * server's listing or trade count staying at its seeded 6 or 8.
 */
package com.mall.gooddynamicmall.lovetransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.lovetransfer.ui.ComplaintSellingActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.DetallesDeLoveDealActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.ForCollectionActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.LoveAreBuyingActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.LoveOrderInfoActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.LoveTradingActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.LoveTransactionRecordActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.SellLoveActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.TransactionDetailsInfoActivity;
import com.mall.gooddynamicmall.utils.IdentifyingCode;

import mallserver.TradeRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The rules the love-trading jobs rest on: checks, branches and a trade's states. */
public class LoveTradeRulesTest extends LoveTradeBase {

    /**
     * Counts all listings, closed ones included; the seed has 6.
     */
    private static int listings() {
        return TradeRoutes.market(server.store()).getAsJsonArray("listings").size();
    }

    /**
     * Fills the three fields and submits without settling, because the field checks answer at once
     * in a message dialog.
     */
    private static void submitBuy(LoveAreBuyingActivity a, String price, String total, String password) {
        type(a, R.id.et_love_the_unit_price, price);
        type(a, R.id.et_love_number, total);
        type(a, R.id.et_trade_password, password);
        click(a, R.id.but_ok);
    }

    /** The message dialog's text after submitting these values. */
    private static String refusal(LoveAreBuyingActivity a, String price, String total, String password) {
        submitBuy(a, price, total, password);
        return dialogText();
    }

    @Test
    public void buyFormChecksPriceAndAmountWithinTheShownBounds() {
        verified(ME);
        switchTo(ME);
        LoveAreBuyingActivity a = open(LoveAreBuyingActivity.class);
        // The checks run in this order: price, then count, then password. Each call supplies just
        // enough valid values to reach the next check, which also shows that 1.5, 3 and 5000 pass
        // as bounds.
        assertEquals("请输入单价", refusal(a, "", "", ""));
        assertEquals("单价要高于 1.50", refusal(a, "1.49", "", ""));
        assertEquals("单价要低于 3.00", refusal(a, "3.01", "", ""));
        assertEquals("请输入爱心数量", refusal(a, "1.5", "", ""));
        assertEquals("爱心数量要大于 10", refusal(a, "3", "9", ""));
        assertEquals("爱心数量要小于 5000", refusal(a, "3", "5001", ""));
        assertEquals("请输入口令码", refusal(a, "3", "5000", ""));
        assertEquals(6, listings());

        // Input that passes every local check but carries a wrong trade password is refused with a
        // toast once the replies arrive, and still posts nothing.
        assertEquals("口令错误", toastOf(() -> submitBuy(a, "3", "10", "123456")));
        assertEquals(6, listings());
    }

    @Test
    public void sellOrderIsLimitedToTheLoveNotHeldElsewhere() {
        verified(ME);
        switchTo(ME);
        SellLoveActivity a = open(SellLoveActivity.class);
        type(a, R.id.et_love_the_unit_price, "2");
        // 843 plus its 5% fee of 42.15 makes 885.15, above the 884.50 transferable; 842 would
        // total 884.10 and fit.
        type(a, R.id.et_love_number, "843");
        type(a, R.id.et_trade_password, "666666");
        assertEquals("发送成功!", toastOf(() -> click(a, R.id.tv_get_code_number)));
        type(a, R.id.et_trade_code, server.store().smsCode(ME));
        assertEquals("可转让爱心不足", toastOf(() -> click(a, R.id.but_ok)));
        assertEquals(6, listings());
    }

    @Test
    public void sellFeeShowsWhenThePriceIsTypedAfterTheCount() {
        switchTo(ME);
        SellLoveActivity a = open(SellLoveActivity.class);
        // The fee is recalculated whichever of the two fields is typed last.
        type(a, R.id.et_love_number, "100");
        type(a, R.id.et_love_the_unit_price, "2.5");
        assertEquals("5.0", text(a, R.id.tv_honorarios));
    }

    @Test
    public void buyFormAnswersWhenItsLimitsFailedToLoad() {
        switchTo(ME);
        // Pushing the user's token_time far into the past makes the form's price limits fail to
        // load.
        server.store().userByMobile(ME).addProperty("token_time", "2000-01-01 00:00:00");
        LoveAreBuyingActivity a = open(LoveAreBuyingActivity.class);
        // With no bounds to check against, even plausible values get the data-error dialog.
        assertEquals("数据异常", refusal(a, "2", "100", "666666"));
    }

    @Test
    public void wrongCaptchaIsRefused() {
        verified(ME);
        switchTo(ME);
        LoveTradingActivity a = open(LoveTradingActivity.class, "strId", "101");
        // The order here is password first, then an empty captcha, then a mismatched captcha.
        click(a, R.id.but_ok);
        assertEquals("请输入口令", dialogText());
        type(a, R.id.login_edt_phone, "666666");
        click(a, R.id.but_ok);
        assertEquals("请输入验证码", dialogText());
        type(a, R.id.et_trade_code, IdentifyingCode.getInstance().getCode() + "x");
        click(a, R.id.but_ok);
        assertEquals("验证码错误", dialogText());
        // Trades stay at the seeded 8: 201, 202 and 211–216.
        assertEquals(8, TradeRoutes.market(server.store()).getAsJsonArray("trades").size());

        // Tapping the image draws a new captcha; its upper-cased form is accepted, so the
        // comparison ignores case.
        click(a, R.id.img_income_code);
        type(a, R.id.et_trade_code, IdentifyingCode.getInstance().getCode().toUpperCase());
        click(a, R.id.but_ok);
        settle();
        assertEquals("转让成功，请等待买家付款", dialogText());
    }

    @Test
    public void typeFieldsPickTheListingSide() {
        switchTo(ME);
        DetallesDeLoveDealActivity deal = open(DetallesDeLoveDealActivity.class, "type", 1, "orderId", "102");
        // Type 1 shows the buy-side layout and hides the sell side.
        assertEquals(View.VISIBLE, deal.findViewById(R.id.ly_by).getVisibility());
        assertEquals(View.GONE, deal.findViewById(R.id.ly_sell).getVisibility());
        assertEquals("50 张明", text(deal, R.id.tv_number_of) + " " + text(deal, R.id.tv_user_name));

        // LoveTradingActivity only sells into buy listings; given sell listing 104, it refuses
        // while the screen is still being created.
        assertEquals("该买入挂单已不存在", toastOf(() -> build(LoveTradingActivity.class, "strId", "104")));
        LoveOrderInfoActivity buy = open(LoveOrderInfoActivity.class, "strId", "101");
        // LoveOrderInfoActivity only buys from sell listings; given buy listing 101, it refuses
        // when the order is submitted.
        assertEquals("该卖出挂单已不存在", toastOf(() -> click(buy, R.id.but_ok)));
        LoveOrderInfoActivity own = open(LoveOrderInfoActivity.class, "strId", "103");
        // Listing 103 belongs to user 1, so the server refuses the trade.
        assertEquals("不能与自己的挂单交易", toastOf(() -> click(own, R.id.but_ok)));
        assertEquals(8, TradeRoutes.market(server.store()).getAsJsonArray("trades").size());
    }

    @Test
    public void theSideThatWaitsSeesNoActions() {
        // User 3 is the seller of placed trade 201 and the buyer of paid trade 202, so in both
        // trades user 3 is the waiting side.
        switchTo(OTHER);
        TransactionDetailsInfoActivity placed = open(TransactionDetailsInfoActivity.class, "orderId", "201");
        assertEquals(View.VISIBLE, placed.findViewById(R.id.tv_pending_payment).getVisibility());
        assertEquals(View.GONE, placed.findViewById(R.id.rl_buy).getVisibility());
        click(placed, R.id.img_payment_screenshots);
        // Tapping the screenshot slot starts no picker for the seller.
        assertNull(shadowOf(placed).getNextStartedActivityForResult());

        ForCollectionActivity paid = open(ForCollectionActivity.class, "orderId", "202");
        assertEquals(View.GONE, paid.findViewById(R.id.tv_confirm_collection).getVisibility());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.rl_sell).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.tv_complaints).getVisibility());
    }

    @Test
    public void paymentNeedsAVoucher() {
        switchTo(ME);
        TransactionDetailsInfoActivity a = open(TransactionDetailsInfoActivity.class, "orderId", "201");
        // A note is typed but no picture is picked.
        type(a, R.id.login_edt_phone, "已付款");
        click(a, R.id.tv_confirm);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.but_ok));
        assertEquals("请上传支付截图", dialogText());
        // The trade stays placed at state 1.
        assertEquals("1", state("201"));
    }

    @Test
    public void thePosterEntersTheTradeCodeBeforeMovingIt() {
        switchTo(OTHER);
        ForCollectionActivity early = open(ForCollectionActivity.class, "orderId", "201");
        click(early, R.id.tv_confirm);
        // Confirming collection before the trade code has been entered is refused.
        assertEquals("请先输入交易验证码", toastOf(LoveTradeBase::confirm));

        LoveTransactionRecordActivity a = open(LoveTransactionRecordActivity.class, "type", 3);
        // Row 0 is trade 201, where user 3 sells and the buyer has not paid yet.
        assertEquals("等待买家付款", label(a, 0));
        click(row(a, 0).findViewById(R.id.ly_overstory));
        EditText code = ShadowDialog.getLatestDialog().findViewById(R.id.edt_code_number);
        View enter = ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter_the);
        assertEquals("请输入验证码", toastOf(() -> click(enter)));
        code.setText("000000");
        assertEquals("验证码错误", toastOf(() -> click(enter)));
        // Neither an empty code nor a wrong code sets sellerChecked.
        assertEquals("0", market("trades", "201").get("sellerChecked").getAsString());

        click(row(a, 0).findViewById(R.id.ly_overstory));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_code_number)).setText("246810");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter_the));
        settle();
        // For a trade that is still placed, the right code leads to the detail screen; paid trade
        // 202 led to the collection screen instead.
        assertEquals("TransactionDetailsInfoActivity orderId=201", next(a));
    }

    @Test
    public void loveMovesOnlyWhenTheSellerConfirmsReceipt() {
        switchTo(OTHER);
        JsonObject t = market("trades", "201");
        // The code step is skipped by setting sellerChecked directly, so that only the trade's
        // state decides the outcome.
        t.addProperty("sellerChecked", "1");
        ForCollectionActivity placed = open(ForCollectionActivity.class, "orderId", "201");
        click(placed, R.id.tv_confirm);
        // The trade is still at state 1, so receipt cannot be confirmed.
        assertEquals("买家尚未付款", toastOf(LoveTradeBase::confirm));

        t.addProperty("state", "2");
        // The trade is made to look paid just now: state 2, with paysec set to the current epoch
        // seconds.
        t.addProperty("paysec", String.valueOf(System.currentTimeMillis() / 1000));
        switchTo(ME);
        ComplaintSellingActivity complaint = open(ComplaintSellingActivity.class, "orderId", "201");
        type(complaint, R.id.edt_note, "卖家未发货");
        assertEquals("投诉已提交，请等待处理", toastOf(() -> click(complaint, R.id.but_ok)));
        // The buyer's complaint moves the trade to state 5 and leaves both credits untouched.
        assertEquals("5 1000.00 800.00", state("201") + " " + credit(ME) + " " + credit(OTHER));

        switchTo(OTHER);
        ForCollectionActivity paid = open(ForCollectionActivity.class, "orderId", "201");
        click(paid, R.id.tv_confirm);
        assertEquals("确认收款成功，交易完成", toastOf(LoveTradeBase::confirm));
        // Trade 201 is 40 love: the buyer goes from 1000.00 to 1040.00, and the seller from
        // 800.00, less 40 and a 2.00 fee, to 758.00. The confirmation works even from complaint
        // state 5.
        assertEquals("3 1040.00 758.00", state("201") + " " + credit(ME) + " " + credit(OTHER));
    }
}
