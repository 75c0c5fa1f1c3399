/*
 * Drives each love-trading screen from start to finish against the test server, whose store the
 * tests read and change directly. A test opens a screen with its extras through
 * LoveTradeBase.open, which waits for the first reply, then types and clicks as a user would. It
 * then checks both the screen (texts, visibility, the next started screen) and the server's market
 * records (listing status, trade state, credits). Every action whose outcome arrives
 * asynchronously is followed by settle or toastOf, so assertions never race the replies. When a
 * case needs a state the seed lacks, the test edits the seeded market in place, for example by
 * setting sellerChecked or adding trades.
 */
package com.mall.gooddynamicmall.lovetransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.lovetransfer.ui.ComplaintSellingActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.CompleteTheOrderActivity;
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

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** One test per job of the love-trading screens, against the server stand-in. */
public class LoveTradeJobsTest extends LoveTradeBase {

    /**
     * Runs before each test, so every screen here opens as user 1, who is the buyer of trade 201
     * and the seller of trade 202.
     */
    @Before
    public void login() {
        switchTo(ME);
    }

    @Test
    public void postsBuyOrder() {
        verified(ME);
        LoveAreBuyingActivity a = open(LoveAreBuyingActivity.class);
        // The hint shows the price bounds that the form later enforces; LoveTradeRulesTest checks
        // 1.49 and 3.01 against them.
        assertEquals("最低1.50, 最高3.00", ((EditText) a.findViewById(R.id.et_love_the_unit_price)).getHint());
        // The SMS code is requested first so that the next line can read the code the server
        // stored for user 1.
        assertEquals("发送成功!", toastOf(() -> click(a, R.id.tv_get_code_number)));
        type(a, R.id.et_trade_code, server.store().smsCode(ME));
        type(a, R.id.et_love_the_unit_price, "2");
        type(a, R.id.et_love_number, "100");
        type(a, R.id.et_trade_password, "666666");

        // Price 2 and count 100 give the listing a totalprice of 2 × 100 = 200.00. Status 0 is the
        // same open status that seeded listing 102 has before it is cancelled.
        assertEquals("挂单买入成功", toastOf(() -> click(a, R.id.but_ok)));
        // A successful post both starts the records screen on its buy tab (type 1) and finishes
        // the form.
        assertEquals("LoveTransactionRecordActivity type=1", next(a));
        assertTrue(a.isFinishing());
        // newest takes the last element of the listings array, which is where the server appended
        // this post.
        JsonObject l = newest("listings");
        assertEquals("1 1 2.00 100 200.00 0", l.get("type").getAsString() + " " + l.get("user").getAsString()
                + " " + l.get("price").getAsString() + " " + l.get("num").getAsString() + " "
                + l.get("totalprice").getAsString() + " " + l.get("status").getAsString());
    }

    @Test
    public void postsSellOrderWithTheFeeShown() {
        verified(ME);
        SellLoveActivity a = open(SellLoveActivity.class);
        // The fee is 5% of the love count, not of its value: 100 × 5% = 5.0, whereas 100 × 2.5 ×
        // 5% would be 12.5.
        assertEquals("手续费比率：5%", text(a, R.id.tv_cost_ratio));
        // Transferable love is user 1's 1000.00 less the 115.50 already tied up in listing 103 (80
        // + 4.00 fee) and trade 202 (30 + 1.50 fee).
        assertEquals("可转让爱心：884.50", text(a, R.id.tv_sell_love));
        type(a, R.id.et_love_the_unit_price, "2.5");
        type(a, R.id.et_love_number, "100");
        assertEquals("5.0", text(a, R.id.tv_honorarios));
        type(a, R.id.et_trade_password, "666666");
        assertEquals("发送成功!", toastOf(() -> click(a, R.id.tv_get_code_number)));
        type(a, R.id.et_trade_code, server.store().smsCode(ME));

        assertEquals("挂单卖出成功", toastOf(() -> click(a, R.id.but_ok)));
        assertEquals("LoveTransactionRecordActivity type=2", next(a));
        JsonObject l = newest("listings");
        assertEquals("2 2.50 100 5.00", l.get("type").getAsString() + " " + l.get("price").getAsString()
                + " " + l.get("num").getAsString() + " " + l.get("fee").getAsString());
        // A freshly opened form reads the new balance: 884.50 − 100 posted − 5.00 fee = 779.50.
        assertEquals("可转让爱心：779.50", text(open(SellLoveActivity.class), R.id.tv_sell_love));
    }

    @Test
    public void sellsIntoBuyListingWithCaptchaAndPassword() {
        verified(ME);
        // Listing 101 is user 3's buy listing, so user 1 sells into it here.
        LoveTradingActivity a = open(LoveTradingActivity.class, "strId", "101");
        // The screen shows 100 love, the 5% fee of 5.00, and a total of 100 × 2.00 = 200.00.
        assertEquals("100 5.00 200.00", text(a, R.id.tv_love_number) + " " + text(a, R.id.tv_poundage)
                + " " + text(a, R.id.tv_total_amount));
        // On this screen login_edt_phone takes the trade password.
        type(a, R.id.login_edt_phone, "666666");
        // The captcha is read from the same IdentifyingCode instance that drew it on the screen.
        type(a, R.id.et_trade_code, IdentifyingCode.getInstance().getCode());

        // Success is reported in a dialog, not a toast, so the test settles and then reads
        // dialogText instead of using toastOf.
        click(a, R.id.but_ok);
        settle();
        assertEquals("转让成功，请等待买家付款", dialogText());
        assertEquals("LoveTransactionRecordActivity type=3", next(a));
        JsonObject t = newest("trades");
        assertEquals("101 3 1 1", t.get("listing").getAsString() + " " + t.get("buyer").getAsString() + " "
                + t.get("seller").getAsString() + " " + t.get("state").getAsString());
        // Status 1 marks listing 101 as taken by the new trade.
        assertEquals("1", market("listings", "101").get("status").getAsString());
        // User 1's credit stays at 1000.00 because creating a trade moves no love; love moves only
        // when the seller confirms receipt.
        assertEquals("1000.00", credit(ME));
    }

    @Test
    public void buysFromSellListing() {
        verified(ME);
        // Listing 104 is user 3's sell listing: 60 love at 2.20 makes 132.00.
        LoveOrderInfoActivity a = open(LoveOrderInfoActivity.class, "strId", "104");
        assertEquals("60 2.20 132.00", text(a, R.id.tv_number_of) + " " + text(a, R.id.tv_unit_price)
                + " " + text(a, R.id.tv_total_amount));
        assertEquals("李华 lihua@pay.example", text(a, R.id.tv_sell_user_name) + " " + text(a, R.id.tv_alipay_account));

        assertEquals("下单成功，请在120分钟内付款", toastOf(() -> click(a, R.id.but_ok)));
        assertEquals("LoveTransactionRecordActivity type=3", next(a));
        JsonObject t = newest("trades");
        assertEquals("104 1 3 1", t.get("listing").getAsString() + " " + t.get("buyer").getAsString() + " "
                + t.get("seller").getAsString() + " " + t.get("state").getAsString());
        // The trade's code is the SMS code sent to user 3, the seller. The seller later enters
        // that code from the records list, just as user 1 enters 135790 for trade 202 in
        // entersTradeVerificationCode.
        assertEquals(server.store().smsCode(OTHER), t.get("code").getAsString());
    }

    @Test
    public void recordsShowFourTabsEachOpeningItsDetail() {
        // Type 1 opens the records screen on the buy-listings tab, which holds only listing 102.
        LoveTransactionRecordActivity a = open(LoveTransactionRecordActivity.class, "type", 1);
        assertEquals(1, count(a));
        assertEquals("取消转让", label(a, 0));
        // Tapping the row body opens the detail screen; the end label (tv_ban_info) is a separate
        // target.
        click(row(a, 0).findViewById(R.id.ly_overstory));
        assertEquals("DetallesDeLoveDealActivity orderId=102 type=1", next(a));

        // Each tab click reloads the list, so settle must run before the rows are read.
        click(a, R.id.tv_love_to_sell);
        settle();
        click(row(a, 0).findViewById(R.id.ly_overstory));
        assertEquals("DetallesDeLoveDealActivity orderId=103 type=2", next(a));

        click(a, R.id.tv_love_trade);
        settle();
        // The trades tab holds the two open trades, 201 and 202; trade 201 comes first and is
        // still waiting for payment.
        assertEquals(2, count(a));
        assertEquals("待付款", label(a, 0));
        click(row(a, 0).findViewById(R.id.ly_overstory));
        assertEquals("TransactionDetailsInfoActivity orderId=201", next(a));

        click(a, R.id.tv_love_been_completed);
        settle();
        // The six completed trades 211–216 are listed newest first, so row 0 opens trade 216.
        assertEquals(6, count(a));
        assertEquals("已完成", label(a, 0));
        click(row(a, 0).findViewById(R.id.ly_overstory));
        assertEquals("CompleteTheOrderActivity orderId=216", next(a));
    }

    @Test
    public void recordsPageOnScrollAndRefreshOnReturn() {
        // Five copies of trade 211, with ids 300 to 304, bring the completed tab to 11 trades.
        for (int i = 0; i < 5; i++) {
            JsonObject t = market("trades", "211").deepCopy();
            t.addProperty("id", "30" + i);
            TradeRoutes.market(server.store()).getAsJsonArray("trades").add(t);
        }
        // build is used instead of open so that the controller is kept and the screen can be
        // paused and resumed later.
        ActivityController<LoveTransactionRecordActivity> c = build(LoveTransactionRecordActivity.class, "type", 4);
        LoveTransactionRecordActivity a = c.get();
        settle();
        // The first page holds only 10 of the 11 trades.
        assertEquals(10, count(a));
        rows(a).smoothScrollBy(0, 50);
        settle();
        // Scrolling toward the end fetches the next page, which brings in only the eleventh trade.
        assertEquals(11, count(a));
        rows(a).smoothScrollBy(0, 50);
        settle();
        // Another scroll finds nothing further, and rows already shown are not added again.
        assertEquals(11, count(a));

        // Coming back to the screen reloads from the first page, so the count drops back to 10
        // instead of growing.
        c.pause().resume();
        settle();
        assertEquals(10, count(a));
    }

    @Test
    public void recordsDraggedBeforeTheFirstPageArrivesShowIt() {
        LoveTransactionRecordActivity a;
        synchronized (server.store()) { // the server answers only after the drag
            a = build(LoveTransactionRecordActivity.class, "type", 4).get();
            scrollComesToRest(rows(a));
        }
        // The drag happened while the list was still empty; the six completed trades must still
        // appear exactly once, neither dropped nor doubled.
        waitFor(() -> count(a) == 6);
    }

    @Test
    public void recordsTabScrolledBeforeItsFirstPageArrivesShowsItAlone() {
        // The completed tab's six rows are already on screen when the trades tab is requested.
        LoveTransactionRecordActivity a = open(LoveTransactionRecordActivity.class, "type", 4);
        synchronized (server.store()) { // the server answers the tab only after the drag
            click(a, R.id.tv_love_trade);
            scrollComesToRest(rows(a));
        }
        waitLoaded();
        // Only trades 201 and 202 remain, not the completed tab's six plus two.
        assertEquals(2, count(a));
    }

    @Test
    public void cancelsPendingOrderAfterConfirm() {
        LoveTransactionRecordActivity a = open(LoveTransactionRecordActivity.class, "type", 1);
        // On the buy tab, the row's end label is the cancel button.
        click(row(a, 0).findViewById(R.id.tv_ban_info));
        assertEquals("是否取消转让", dialogText());
        // Showing the dialog alone changes nothing: listing 102 is still open at status 0.
        assertEquals("0", market("listings", "102").get("status").getAsString());

        confirm();
        // Confirming sets the listing to status 2, and the row leaves the tab's list.
        assertEquals("2", market("listings", "102").get("status").getAsString());
        assertEquals(0, count(a));
    }

    @Test
    public void entersTradeVerificationCode() {
        LoveTransactionRecordActivity a = open(LoveTransactionRecordActivity.class, "type", 3);
        // Row 1 is trade 202, which is paid and whose code user 1 has not entered yet. Tapping
        // that row opens the code dialog instead of a detail screen.
        click(row(a, 1).findViewById(R.id.ly_overstory));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_code_number)).setText("135790");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter_the));
        settle();

        // The right code sets sellerChecked and leads to the collection screen for the paid trade.
        assertEquals("ForCollectionActivity orderId=202", next(a));
        assertEquals("1", market("trades", "202").get("sellerChecked").getAsString());
    }

    @Test
    public void showsPendingOrderAndCopiesAccount() {
        // Type 2 selects the sell side: listing 103 shows 80 × 2.10 = 168.00, with user 1 as the
        // seller.
        DetallesDeLoveDealActivity a = open(DetallesDeLoveDealActivity.class, "type", 2, "orderId", "103");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_sell).getVisibility());
        assertEquals("80 2.10 168.00 张明", text(a, R.id.tv_number_of) + " " + text(a, R.id.tv_unit_price)
                + " " + text(a, R.id.tv_total_amount) + " " + text(a, R.id.tv_sell_user_name));

        // Copying puts user 1's pay account on the clipboard.
        assertEquals("复制成功！", toastOf(() -> click(a, R.id.tv_copy)));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("zhangming@pay.example", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void buyerUploadsVoucherAndConfirmsPayment() throws Exception {
        TransactionDetailsInfoActivity a = open(TransactionDetailsInfoActivity.class, "orderId", "201");
        // Order numbers are LT followed by the trade id.
        assertEquals("LT201", text(a, R.id.tv_order_number));
        // The countdown's first field reads 1; the text itself is passed as the assertion message
        // so that it shows on failure.
        assertTrue(text(a, R.id.tv_titme), text(a, R.id.tv_titme).matches("1 : \\d+ : \\d+"));

        click(a, R.id.img_payment_screenshots);
        // pickPicture answers the picker started by the previous click, which triggers the voucher
        // upload.
        pickPicture(a);
        // The description hides once the upload's reply has arrived, so waiting for that makes the
        // upload finish before confirm is tapped.
        waitFor(() -> a.findViewById(R.id.tv_screenshot_description).getVisibility() == View.GONE);
        // On this screen login_edt_phone holds the payment note.
        type(a, R.id.login_edt_phone, "已通过支付宝付款");
        click(a, R.id.tv_confirm);
        assertEquals("请确认是否上传了正确的付款凭证", dialogText());

        // Pressing OK in the voucher dialog submits the payment.
        assertEquals("付款成功，请等待卖家确认收款", toastOf(LoveTradeBase::confirm));
        assertTrue(a.isFinishing());
        JsonObject t = market("trades", "201");
        assertEquals("2", t.get("state").getAsString());
        // payment holds a /files/ path, and the rest of that path names the file kept by the
        // store.
        String payment = t.get("payment").getAsString();
        assertNotNull(server.store().file(payment.substring("/files/".length())));
        // Paying moves no love; user 1's credit stays at 1000.00.
        assertEquals("1000.00", credit(ME));
    }

    @Test
    public void failedVoucherUploadClosesItsLoadingDialog() throws Exception {
        TransactionDetailsInfoActivity a = open(TransactionDetailsInfoActivity.class, "orderId", "201");
        // With the server stopped, the voucher upload that follows fails.
        server.stop();
        click(a, R.id.img_payment_screenshots);
        pickPicture(a);
        settle();
        // The description stays visible, so no voucher counts as uploaded and the screen is still
        // waiting for one.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_screenshot_description).getVisibility());
    }

    @Test
    public void buyerCancelsTrade() {
        TransactionDetailsInfoActivity a = open(TransactionDetailsInfoActivity.class, "orderId", "201");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_cancel).getVisibility());

        assertEquals("订单已取消", toastOf(() -> click(a, R.id.tv_cancel)));
        assertTrue(a.isFinishing());
        // Cancelling sets the trade to state 4 and reopens its listing, 105, at status 0.
        assertEquals("4", state("201"));
        assertEquals("0", market("listings", "105").get("status").getAsString());
    }

    @Test
    public void sellerConfirmsReceiptAfterConfirm() {
        // The seed leaves trade 202's code unentered; setting sellerChecked directly shows the
        // confirm-collection button.
        market("trades", "202").addProperty("sellerChecked", "1");
        ForCollectionActivity a = open(ForCollectionActivity.class, "orderId", "202");
        assertEquals("LT202 已通过支付宝付款", text(a, R.id.tv_order_number) + " " + text(a, R.id.tv_note));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_confirm_collection).getVisibility());
        click(a, R.id.tv_confirm);
        assertEquals("是否确认收到款项，如遇上传虚假凭证者，可申请投诉", dialogText());

        assertEquals("确认收款成功，交易完成", toastOf(LoveTradeBase::confirm));
        assertTrue(a.isFinishing());
        assertEquals("3", state("202"));
        // Trade 202 moves 30 love with a 5% fee: user 1 pays 30 + 1.50, so 1000.00 becomes 968.50,
        // and user 3 gains 30, so 800.00 becomes 830.00.
        assertEquals("968.50 830.00", credit(ME) + " " + credit(OTHER));
    }

    @Test
    public void sellerCancelsTrade() {
        market("trades", "202").addProperty("sellerChecked", "1");
        ForCollectionActivity a = open(ForCollectionActivity.class, "orderId", "202");
        // Once the code is checked, tv_complaints is the seller's button for cancelling the trade.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_complaints).getVisibility());

        assertEquals("订单已取消", toastOf(() -> click(a, R.id.tv_complaints)));
        assertTrue(a.isFinishing());
        assertEquals("4", state("202"));
    }

    @Test
    public void sellerOpensComplaint() {
        // Without sellerChecked, the bottom button reads "complaint" and opens the complaint
        // screen.
        ForCollectionActivity a = open(ForCollectionActivity.class, "orderId", "202");
        assertEquals("投诉", text(a, R.id.tv_complete));
        click(a, R.id.tv_complete);
        assertEquals("ComplaintSellingActivity orderId=202", next(a));
    }

    @Test
    public void showsCompletedTrade() {
        CompleteTheOrderActivity a = open(CompleteTheOrderActivity.class, "orderId", "211");
        // Trade 211 is 120 love for 228.00, with user 1 as buyer and user 3 as seller.
        assertEquals("LT211 120 228.00 已付款", text(a, R.id.tv_order_number) + " " + text(a, R.id.tv_number_of)
                + " " + text(a, R.id.tv_total_amount) + " " + text(a, R.id.tv_note));
        assertEquals("张明 李华", text(a, R.id.tv_user_name) + " " + text(a, R.id.tv_sell_user_name));
    }

    @Test
    public void complainsWithNote() {
        market("trades", "202").addProperty("sellerChecked", "1");
        ComplaintSellingActivity a = open(ComplaintSellingActivity.class, "orderId", "202");
        assertEquals("LT202 30", text(a, R.id.tv_order_no) + " " + text(a, R.id.tv_number_of));
        // An empty note is refused on the screen, and the trade stays paid at state 2.
        assertEquals("请填写备注", toastOf(() -> click(a, R.id.but_ok)));
        assertEquals("2", state("202"));

        // The surrounding spaces must be trimmed from the stored note.
        type(a, R.id.edt_note, "  款项未到账  ");
        assertEquals("投诉已提交，请等待处理", toastOf(() -> click(a, R.id.but_ok)));
        assertTrue(a.isFinishing());
        // A complaint puts the trade in state 5 and stores the trimmed note.
        assertEquals("5 款项未到账", state("202") + " " + market("trades", "202").get("complaint").getAsString());
    }
}
