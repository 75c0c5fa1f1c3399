/*
 * Checks the business-circle order list with its four status tabs and paging, order details and
 * receipt confirmation, the merchant love code with its QR image and love transfer, and the
 * my-team list with paging. Helpers open screens as the app does: a row click's started intent is
 * replayed into a newly built detail screen, and tab selection is read back from the tab
 * background colours. Expectations come from the server's stored orders and users, and tests
 * change that state directly to add team members. Waits are used wherever a screen's content comes
 * from a server reply.
 */
package com.mall.gooddynamicmall.mysystemsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.movement.ui.TeamMemberRecruitmentActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.BusinessCircleOrderActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.BusinessOrderDetailsActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.MerchantsLoveCodeActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.MyTeamInformationActivity;
import com.mall.gooddynamicmall.utils.time.UtilsTime;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Business-circle orders and receipt, the merchant love code, my team. */
public class OrdersCodeTeamTest extends ScreensBase {
    /**
     * Every list screen here uses the same RecyclerView id.
     */
    private static final int LIST = R.id.rv_hot_goods;
    /**
     * The index order defines tab numbers: 0 all orders, 1 to ship, 2 to receive, 3 completed.
     * selectedTab returns these indices.
     */
    private static final int[] TABS = {R.id.ly_all_orders, R.id.ly_send_goods, R.id.ly_for_the_goods,
            R.id.ly_has_been_completed};

    /**
     * type is passed as a string extra. In these tests 1 opens on all orders, 2 opens on tab 1,
     * and 3 shows no list.
     */
    private static ActivityController<BusinessCircleOrderActivity> orders(String type) {
        return Robolectric.buildActivity(BusinessCircleOrderActivity.class, new Intent().putExtra("type", type)).setup();
    }

    /** Which tab is highlighted. */
    private static int selectedTab(BusinessCircleOrderActivity a) {
        // Compares each tab's ColorDrawable background with login_bunt. The assert inside the loop
        // fails if a second tab matches, so at most one tab is ever highlighted. The method
        // returns -1 when none matches.
        int selected = -1;
        for (int i = 0; i < TABS.length; i++) {
            int color = ((ColorDrawable) a.findViewById(TABS[i]).getBackground()).getColor();
            if (color == a.getResources().getColor(R.color.login_bunt)) {
                assertEquals(-1, selected);
                selected = i;
            }
        }
        return selected;
    }

    private static BusinessOrderDetailsActivity details(BusinessCircleOrderActivity a, int position) {
        // Tapping the row header starts the detail screen. The started intent is replayed into a
        // built activity so its extras reach the details.
        row(a, LIST, position).findViewById(R.id.ly_head).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(BusinessOrderDetailsActivity.class, open).setup().get();
    }

    @Test
    public void ordersInFourTabsWithPaging() {
        loginAs("13800000001");
        var a = orders("1").get();
        waitFor(() -> rows(a, LIST) == 10);
        scrollSettles(a, LIST);
        waitFor(() -> rows(a, LIST) == 12);
        pagePastTheEnd(a, LIST, 12);

        // Index 0 is null because the all-orders tab mixes statuses, so its rows are only counted.
        // Counts per tab: all 10 (the first page), to ship 2, to receive 3, completed 7.
        String[] types = {null, "待发货", "待收货", "已完成"};
        int[] counts = {10, 2, 3, 7};
        for (int tab : new int[]{1, 2, 3, 0}) {
            click(a, TABS[tab]);
            waitFor(() -> rows(a, LIST) == counts[tab]);
            assertEquals(tab, selectedTab(a));
            if (types[tab] != null) {
                for (int i = 0; i < counts[tab]; i++) {
                    assertEquals(types[tab], text(row(a, LIST, i), R.id.tv_type));
                }
            }
        }
    }

    @Test
    public void ordersOpenedByType() {
        loginAs("13800000001");
        var exchanged = orders("2").get();
        waitFor(() -> rows(exchanged, LIST) == 2);
        assertEquals(1, selectedTab(exchanged));
        var other = orders("3").get();
        // Runs pending main-thread work first, so the null-adapter check can't pass merely because
        // a load had not been posted yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(other.<RecyclerView>findViewById(LIST).getAdapter());
        assertEquals(0, selectedTab(other));
    }

    @Test
    public void confirmingReceiptCompletesTheOrder() {
        loginAs("13800000001");
        var c = orders("1");
        var a = c.get();
        waitFor(() -> rows(a, LIST) == 10);
        click(a, R.id.ly_for_the_goods);
        waitFor(() -> rows(a, LIST) == 3);
        var d = details(a, 0);
        assertEquals("速干T恤", text(d, R.id.tv_title));
        assertEquals("SQ20260009109", text(d, R.id.tv_order_no));
        assertEquals(View.VISIBLE, visibility(d, R.id.but_confirm_goods));
        assertEquals(View.GONE, visibility(d, R.id.rl_completion_time));
        click(d, R.id.but_confirm_goods);
        waitFor(d::isFinishing);
        assertEquals("确认收货成功", toast());
        assertEquals("3", find(serverState("settings").getAsJsonArray("orders"), "id", "9").get("status").getAsString());

        // Pausing and resuming the list reloads it, and the to-receive tab drops from 3 rows to 2.
        c.pause().resume();
        waitFor(() -> rows(a, LIST) == 2);
    }

    @Test
    public void orderDetailsByStatus() {
        loginAs("13800000001");
        var a = orders("1").get();
        waitFor(() -> rows(a, LIST) == 10);
        // On the all tab, row 5 is waiting to ship and row 0 is completed. Expected times are
        // built from raw seconds with UtilsTime.stampToDateHMS.
        var toShip = details(a, 5);
        assertEquals("SQ20260007107", text(toShip, R.id.tv_order_no));
        assertEquals(View.GONE, visibility(toShip, R.id.but_confirm_goods));
        assertEquals(View.GONE, visibility(toShip, R.id.rl_delivery_time));
        assertEquals(View.GONE, visibility(toShip, R.id.rl_completion_time));
        assertEquals(UtilsTime.stampToDateHMS("1769940600"), text(toShip, R.id.tv_time_payment));

        var done = details(a, 0);
        assertEquals(View.GONE, visibility(done, R.id.but_confirm_goods));
        assertEquals(View.VISIBLE, visibility(done, R.id.rl_completion_time));
        assertEquals(UtilsTime.stampToDateHMS("1772445600"), text(done, R.id.tv_completion_time));
        assertEquals("￥45.00", text(done, R.id.tv_order_price));
    }

    /** What the QR code on the screen says. */
    private static String qrText(MerchantsLoveCodeActivity a) throws Exception {
        Bitmap b = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.img_code)).getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static MerchantsLoveCodeActivity loveCode() {
        var a = Robolectric.buildActivity(MerchantsLoveCodeActivity.class).setup().get();
        // Waits for both the QR bitmap and a non-null is_string field, so later steps see a fully
        // loaded screen.
        waitFor(() -> ((ImageView) a.findViewById(R.id.img_code)).getDrawable() instanceof BitmapDrawable
                && field(a, "is_string") != null);
        return a;
    }

    private static void transfer(MerchantsLoveCodeActivity a, String mobile, String love, String password) {
        type(a, R.id.et_phone, mobile);
        type(a, R.id.et_love_number, love);
        type(a, R.id.et_trade_password, password);
        click(a, R.id.but_ok);
    }

    @Test
    public void loveCodeShownLoveTransferredShareUnavailable() throws Exception {
        loginAs("13800000001");
        var a = loveCode();
        assertEquals("PAY13800000001", qrText(a));
        click(a, R.id.tv_complete);
        waitToast("失败sharing is not available here");

        transfer(a, "13800000003", "10", "666666");
        waitFor(a::isFinishing);
        assertEquals("转让成功", toast());
        assertEquals("990.00", user("13800000001", "credit1"));
        assertEquals("810.00", user("13800000003", "credit1"));
    }

    @Test
    public void loveTransferChecks() {
        loginAs("13800000001");
        var a = loveCode();
        transfer(a, "", "10", "666666");
        assertEquals("请输入对方手机号", toast());
        transfer(a, "13800000003", "", "666666");
        assertEquals("请输入爱心数量", toast());
        transfer(a, "13800000003", "10", "");
        assertEquals("请输入口令", toast());
        transfer(a, "13800000003", "10", "123123");
        waitToast("口令错误");
        assertFalse(a.isFinishing());
        assertEquals("1000.00", user("13800000001", "credit1"));
    }

    @Test
    public void myTeamPagedAndRecruiting() {
        loginAs("13800000001");
        for (int i = 10; i < 21; i++) {
            addTeamMember("1" + i, "139000000" + i, "队员" + i);
        }
        var a = Robolectric.buildActivity(MyTeamInformationActivity.class).setup().get();
        waitFor(() -> rows(a, LIST) == 10);
        assertEquals("13", text(a, R.id.tv_total_number));
        assertEquals("861.00", text(a, R.id.tv_team_always_love_value));
        assertEquals("800.00", text(a, R.id.tv_community_love));
        assertEquals("138***0002", text(row(a, LIST, 0), R.id.tv_phone));
        scrollSettles(a, LIST);
        waitFor(() -> rows(a, LIST) == 13);
        assertEquals("139***0020", text(row(a, LIST, 12), R.id.tv_phone));
        pagePastTheEnd(a, LIST, 13);

        click(a, R.id.tv_complete);
        assertEquals(TeamMemberRecruitmentActivity.class.getName(), startedClass(a));
    }

    @Test
    public void myTeamScrolledBeforeItsFirstPageArrivesShowsItsTotals() {
        loginAs("13800000001");
        MyTeamInformationActivity a;
        synchronized (server.store()) { // the server answers only after the scroll
            a = Robolectric.buildActivity(MyTeamInformationActivity.class).setup().get();
            scrollComesToRest(a.findViewById(LIST));
        }
        waitFor(() -> rows(a, LIST) == 2);
        waitLoaded();
        assertEquals("2", text(a, R.id.tv_total_number));
    }

    @Test
    public void teamMemberWithoutMobileListed() {
        loginAs("13800000001");
        addTeamMember("130", "", "微信队员");
        var a = Robolectric.buildActivity(MyTeamInformationActivity.class).setup().get();
        waitFor(() -> rows(a, LIST) == 3);
        assertEquals("微信队员", text(row(a, LIST, 2), R.id.tv_realname));
        assertEquals("", text(row(a, LIST, 2), R.id.tv_phone));
    }

    /** A member of user 1's team on the server, with 1.00 love. */
    private static void addTeamMember(String id, String mobile, String realname) {
        JsonObject member = new JsonObject();
        member.addProperty("id", id);
        member.addProperty("agentid", "1");
        member.addProperty("mobile", mobile);
        member.addProperty("realname", realname);
        member.addProperty("levelname", "普通会员");
        member.addProperty("credit1", "1.00");
        server.store().users().add(member);
    }
}
