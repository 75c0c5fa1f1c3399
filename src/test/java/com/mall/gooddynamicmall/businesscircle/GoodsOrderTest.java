package com.mall.gooddynamicmall.businesscircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.GalleryPick;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.ServerTest;
import com.mall.gooddynamicmall.businesscircle.ui.BusinessCircleGoodsInfoActivity;
import com.mall.gooddynamicmall.businesscircle.ui.CashConversionActivity;
import com.mall.gooddynamicmall.businesscircle.ui.LoveExchangeActivity;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageLackCarrierActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.BusinessCircleOrderActivity;
import com.mall.gooddynamicmall.utils.IdentifyingCode;

import mallserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A goods item's details, its order in love or cash mode, and paying that order. */
public class GoodsOrderTest extends ServerTest {

    @Test
    public void goodsDetailsAndLoveOrderThenBackCloses() {
        // orderRules shows that an unverified user cannot order, so each ordering test first marks
        // its user verified on the server.
        verified("13800000001");
        loginAs("13800000001");
        BusinessCircleGoodsInfoActivity a = goods("1", 0, 0);
        // The details come from a server reply, so the name is waited for before the other fields
        // are read.
        waitFor(() -> text(a, R.id.tv_shoops_name).equals("爱心保温杯"));
        assertEquals("￥50", text(a, R.id.tv_goods_price));
        assertEquals("库存：100", text(a, R.id.tv_goods_inventory));
        assertEquals("爱心兑换", text(a, R.id.but_exchange));
        Intent next = placeOrder(a);
        assertEquals(LoveExchangeActivity.class.getName(), next.getComponent().getClassName());
        JsonObject order = lastOrder();
        // The orderId handed to the payment screen is the id of the order just appended on the
        // server.
        assertEquals(next.getStringExtra("orderId"), Store.str(order, "id"));
        // con 0 matches the love mode the goods was opened in, and status 0 means unpaid; paying
        // sets it to 1, as payLoveOrder shows.
        assertEquals("0", Store.str(order, "con"));
        assertEquals("0", Store.str(order, "status"));
        assertEquals("1", Store.str(order, "openid"));
        click(a, R.id.app_img_return);
        assertTrue(a.isFinishing());
    }

    @Test
    public void cashOrderThenBackOpensTheHome() {
        verified("13800000001");
        loginAs("13800000001");
        // Goods 11 is opened in cash mode (con 1) with tiaoType 1, which changes where Back leads.
        BusinessCircleGoodsInfoActivity a = goods("11", 1, 1);
        waitFor(() -> text(a, R.id.tv_shoops_name).equals("跑步鞋"));
        assertEquals("现金兑换", text(a, R.id.but_exchange));
        Intent next = placeOrder(a);
        assertEquals(CashConversionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(next.getStringExtra("orderId"), Store.str(lastOrder(), "id"));
        assertEquals("1", Store.str(lastOrder(), "con"));
        // The hardware Back key goes through onKeyDown; with tiaoType 1 and this trading user it
        // opens the trading home and closes the screen.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(HomepageCarrierActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** The order takes the goods' own mode; a user without real name or 口令 cannot order. */
    @Test
    public void orderRules() {
        verified("13800000001");
        verified("13800000003");
        loginAs("13800000001");
        // Counted first so the end can check that none of the refused attempts created an order.
        int before = orders().size();
        // Goods 1 is asked for in cash mode, and the refusal toast is waited for rather than read
        // at once.
        BusinessCircleGoodsInfoActivity a = goods("1", 1, 0);
        click(a, R.id.but_exchange);
        waitFor(() -> "该商品不支持现金兑换".equals(ShadowToast.getTextOfLatestToast()));
        switchTo("13800000002");
        // User 2 is not verified, and this refusal is read straight after the tap with no wait for
        // a reply.
        click(goods("1", 0, 0), R.id.but_exchange);
        assertEquals("请先进行实名认证!", ShadowToast.getTextOfLatestToast());
        // Changed before switchTo, because loginAs copies the server's user into the local store
        // at that moment.
        server.store().userByMobile("13800000003").addProperty("pwd_status", "0");
        switchTo("13800000003");
        BusinessCircleGoodsInfoActivity c = goods("1", 0, 0);
        click(c, R.id.but_exchange);
        assertEquals("请先设置口令!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(c).getNextStartedActivity());
        assertEquals(before, orders().size());
    }

    /** tiaoType 1: Back opens the home of a user who does not trade. */
    @Test
    public void backWithTiaoTypeOneOpensTheHomeWithoutTrading() {
        loginAs("13800000002");
        // User 2 does not trade, so with tiaoType 1 Back leads to the home without trading; the
        // next test shows the same with no stored user.
        BusinessCircleGoodsInfoActivity a = goods("1", 0, 1);
        click(a, R.id.app_img_return);
        assertEquals(HomepageLackCarrierActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /** tiaoType 1 with no stored user: Back opens the home without trading. */
    @Test
    public void backWithTiaoTypeOneAndNoUserOpensTheHome() {
        BusinessCircleGoodsInfoActivity a = goods("1", 0, 1);
        click(a, R.id.app_img_return);
        assertEquals(HomepageLackCarrierActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void payLoveOrderThenItIsTheUsersAndLoveWentDown() {
        verified("13800000001");
        loginAs("13800000001");
        // The love due is the goods price plus the 5% fee: 50 × 1.05 = 52.50.
        LoveExchangeActivity a = loveExchange("1", "52.50");
        assertEquals("用户等级：三星会员", text(a, R.id.tv_user_leve));
        assertEquals("手续费比率:5%", text(a, R.id.tv_poundage));
        assertEquals("可支付爱心：1000.00", text(a, R.id.tv_love_number));
        fillAddress(a);
        type(a, R.id.et_trade_password, "666666");
        // The captcha comes from the IdentifyingCode singleton that drew the picture, so the typed
        // code is the current one.
        type(a, R.id.et_trade_code, IdentifyingCode.getInstance().getCode().toUpperCase());
        click(a, R.id.but_ok);
        // The payment reply starts the order list screen, and started waits for it.
        Intent next = started(a);
        assertEquals("爱心兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(BusinessCircleOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
        assertTrue(a.isFinishing());
        JsonObject order = lastOrder();
        assertEquals("1", Store.str(order, "status"));
        assertEquals("1", Store.str(order, "openid"));
        assertEquals("深圳市南山区科技园1号", Store.str(order, "address"));
        // 1000.00 − 52.50 = 947.50 is left in credit1 after paying.
        assertEquals("947.50", credit("13800000001"));
    }

    /** Name, phone, address and 口令 are required, the captcha must match, the server checks the 口令. */
    @Test
    public void loveExchangeChecks() {
        verified("13800000001");
        loginAs("13800000001");
        LoveExchangeActivity a = loveExchange("2", "73.50");
        // Each missing field is refused in order, read straight after the tap, so these checks are
        // made before any request.
        submitShows(a, "请输入收件人姓名");
        type(a, R.id.et_recipient_name, "张三");
        submitShows(a, "请输入收件人电话");
        type(a, R.id.et_recipient_phoen, "13900000000");
        submitShows(a, "请输入收件人地址");
        type(a, R.id.et_recipient_address, "深圳市南山区科技园1号");
        submitShows(a, "请输入口令");
        type(a, R.id.et_trade_password, "123456");
        // Appending x makes the captcha wrong whatever the current code is.
        type(a, R.id.et_trade_code, IdentifyingCode.getInstance().getCode() + "x");
        submitShows(a, "验证码错误");
        type(a, R.id.et_trade_code, IdentifyingCode.getInstance().getCode());
        click(a, R.id.but_ok);
        // 123456 is not this user's 口令 (666666 is accepted above), and only the server's reply
        // tells; the credit and the order are left unchanged.
        waitFor(() -> "口令错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1000.00", credit("13800000001"));
        assertEquals("0", Store.str(lastOrder(), "status"));
    }

    /** No WeChat app here: the request goes nowhere and, back on the screen, the order is unpaid. */
    @Test
    public void weChatPayMakesNoPayment() {
        verified("13800000001");
        loginAs("13800000001");
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<CashConversionActivity> c = cashConversion("11");
        CashConversionActivity a = c.get();
        assertEquals("6222020000000008888", text(a, R.id.tv_bank_card_number));
        assertEquals("shop@pay.example", text(a, R.id.tv_alipay_number));
        fillAddress(a);
        click(a, R.id.but_ok);
        JsonObject order = lastOrder();
        // order is the live server object, so its prepayid field appears once the server has
        // handled the request; the closed dialog marks the reply's arrival.
        waitFor(() -> order.has("prepayid") && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Pausing and resuming stands for coming back to the screen; on resume the screen asks
        // about the order, reports it unpaid and stays open.
        c.pause().resume();
        waitFor(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", Store.str(order, "status"));
        assertFalse(a.isFinishing());
    }

    /** Name and address are required; the Alipay payment is answered unpaid. */
    @Test
    public void alipayIsAnsweredUnpaid() {
        verified("13800000001");
        loginAs("13800000001");
        CashConversionActivity a = cashConversion("12").get();
        ((CheckBox) a.findViewById(R.id.cb_pay_treasure_pay)).setChecked(true);
        // With the other payment box checked, only name and address are required, as these checks
        // show.
        submitShows(a, "请输入收件人姓名");
        type(a, R.id.et_recipient_name, "张三");
        submitShows(a, "请输入收件人地址");
        type(a, R.id.et_recipient_address, "深圳市南山区科技园1号");
        click(a, R.id.but_ok);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", Store.str(lastOrder(), "status"));
    }

    @Test
    public void cashOrderVoucherIsUploaded() throws Exception {
        verified("13800000001");
        loginAs("13800000001");
        CashConversionActivity a = cashConversion("11").get();
        // Tapping the picture starts a gallery pick that pickPicture answers; uploaded then waits
        // until the upload's callback has run.
        click(a, R.id.img_uploading);
        pickPicture(a);
        waitFor(GalleryPick::uploaded);
        assertEquals(View.GONE, a.findViewById(R.id.tv_img_uploading).getVisibility());
        fillAddress(a);
        type(a, R.id.et_recipient_note, "已转账");
        click(a, R.id.but_ok);
        JsonObject order = lastOrder();
        // pinz holds the uploaded voucher's path, stored when the order is submitted along with
        // the note as remarks, while status stays 0.
        waitFor(() -> order.has("prepayid") && order.has("pinz"));
        assertTrue(Store.str(order, "pinz").startsWith("/files/"));
        assertEquals("已转账", Store.str(order, "remarks"));
        assertEquals("0", Store.str(order, "status"));
    }

    private static BusinessCircleGoodsInfoActivity goods(String id, int con, int tiaoType) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BusinessCircleGoodsInfoActivity.class)
                .putExtra("goodsId", id).putExtra("con", con).putExtra("tiaoType", tiaoType);
        return Robolectric.buildActivity(BusinessCircleGoodsInfoActivity.class, i).setup().get();
    }

    /** Taps the exchange button; the screen the new order opens. */
    private static Intent placeOrder(BusinessCircleGoodsInfoActivity a) {
        click(a, R.id.but_exchange);
        return started(a);
    }

    /** The love payment screen of a new order of the goods, once it shows the love due. */
    private static LoveExchangeActivity loveExchange(String goodsId, String due) {
        Intent i = placeOrder(goods(goodsId, 0, 0));
        LoveExchangeActivity a = Robolectric.buildActivity(LoveExchangeActivity.class, i).setup().get();
        // The love due arrives in a reply, so the screen is returned only once it shows the
        // expected amount.
        waitFor(() -> text(a, R.id.tv_the_required_number).equals(due));
        return a;
    }

    private static void submitShows(Activity a, String toast) {
        click(a, R.id.but_ok);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static ActivityController<CashConversionActivity> cashConversion(String goodsId) {
        Intent i = placeOrder(goods(goodsId, 1, 0));
        ActivityController<CashConversionActivity> c = Robolectric.buildActivity(CashConversionActivity.class, i).setup();
        // The cash due shown equals the order's price as the server stored it, with no fee added.
        String price = Store.str(lastOrder(), "price");
        waitFor(() -> text(c.get(), R.id.tv_the_required_number).equals(price));
        return c;
    }

    private static void fillAddress(Activity a) {
        type(a, R.id.et_recipient_name, "张三");
        type(a, R.id.et_recipient_phoen, "13900000000");
        type(a, R.id.et_recipient_address, "深圳市南山区科技园1号");
    }

    private static JsonArray orders() {
        // serverState hands back the live state, so objects read from it see later changes by the
        // server.
        return serverState("settings").getAsJsonArray("orders");
    }

    private static JsonObject lastOrder() {
        return orders().get(orders().size() - 1).getAsJsonObject();
    }
}
