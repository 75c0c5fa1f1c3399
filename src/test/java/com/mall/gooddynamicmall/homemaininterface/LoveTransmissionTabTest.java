/*
 * Tests the fourth home tab, the love market, under Robolectric: its buy and sell listings,
 * paging, phone search, today's price summary and chart, pull-to-refresh and the entries to
 * trading screens. Each test opens the tab through openMarket and reads rows from its list. The
 * server's market state is read and changed through market(); trades or listings added before
 * opening appear in the first load, while those added later need a pull. A lock on the store makes
 * the server answer only after a scroll, to test replies that come late.
 */
package com.mall.gooddynamicmall.homemaininterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.homemaininterface.ui.HomePageLoveTransmissionFragment;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.LoveAreBuyingActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.LoveOrderInfoActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.LoveTradingActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.LoveTransactionRecordActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.SellLoveActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import mallserver.Store;
import mallserver.TradeRoutes;

import org.junit.Test;

public class LoveTransmissionTabTest extends HomeTabsTest {

    /**
     * Set by openMarket; each test calls it first.
     */
    private HomePageLoveTransmissionFragment tab;
    private RecyclerView list;

    /** The market lists (seed): buy 102 (13800000001's own) and 101 (13800000003's); sell 104 (…03's) and 103. */
    private void openMarket(String mobile) {
        loginAs(mobile);
        open(HomepageCarrierActivity.class);
        tab = tab(3);
        list = view(tab, R.id.rv_hot_goods);
    }

    private static JsonArray market(String key) {
        // Live arrays of the server's market state, so changes made here reach the next request.
        return TradeRoutes.market(server.store()).getAsJsonArray(key);
    }

    /** A trade completed now (plus a second) at price for num love. */
    private static void doneNow(String id, String price, String num, int second) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("buyer", "1");
        t.addProperty("seller", "3");
        t.addProperty("price", price);
        t.addProperty("num", num);
        t.addProperty("state", "3");
        // donesec is now plus the given seconds, so a trade with the larger offset counts as the
        // later one; with 301 at 0 and 302 at 1, 302's 2.40 becomes the current price.
        t.addProperty("donesec", String.valueOf(Long.parseLong(Store.nowSeconds()) + second));
        market("trades").add(t);
    }

    @Test
    public void buyAndSellListings() {
        openMarket("13800000001");
        waitRows(list, 2);
        assertEquals("138***0001", text(row(list, 0), R.id.tv_phone));
        // The account's own listing shows no transfer button.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_the_transfer).getVisibility());
        View other = row(list, 1);
        assertEquals("138***0003", text(other, R.id.tv_phone));
        assertEquals("转让", text(other, R.id.tv_the_transfer));
        assertEquals("单价：2.00", text(other, R.id.tv_the_unit_price));
        assertEquals("数量：100", text(other, R.id.tv_number_of));
        // Total is unit price times quantity: 2.00 × 100 = 200.00.
        assertEquals("总价：200.00", text(other, R.id.tv_total_price));
        // Switches to the sell listings, where the row button and the release label change with
        // the side.
        click(tab, R.id.bu_make_over_type);
        waitFor(() -> "买入".equals(text(row(list, 0), R.id.tv_the_transfer)));
        assertEquals("总价：132.00", text(row(list, 0), R.id.tv_total_price));
        assertEquals("发布转让需求", text(tab, R.id.tv_release_requirements));
    }

    @Test
    public void listingsPageInAsTheListScrolls() {
        JsonArray listings = market("listings");
        // Twelve copies of the first listing: 2 + 12 = 14 rows, 10 on the first page and 4 after
        // the first scroll; the second scroll finds nothing more.
        addCopies(listings, listings.get(0).getAsJsonObject(), 12);
        openMarket("13800000001");
        waitRows(list, 10);
        scrollStops(list);
        waitRows(list, 14);
        scrollStops(list);
        awaitReplies();
        assertEquals(14, count(list));
    }

    @Test
    public void searchByPhone() {
        openMarket("13800000001");
        waitRows(list, 2);
        ((EditText) view(tab, R.id.et_search_phone)).setText("13800000003");
        click(tab, R.id.tv_search_info);
        waitRows(list, 1);
        // Only the searched account's listing remains, its number masked.
        assertEquals("138***0003", text(row(list, 0), R.id.tv_phone));
    }

    @Test
    public void scrollBeforeTheSearchResultArrives() {
        openMarket("13800000001");
        waitRows(list, 2);
        ((EditText) view(tab, R.id.et_search_phone)).setText("13800000003");
        synchronized (server.store()) { // the server answers the search only after the scroll
            click(tab, R.id.tv_search_info);
            scrollStops(list);
        }
        awaitReplies();
        // After the late answer, the list holds only the searched row.
        waitRows(list, 1);
        assertEquals("138***0003", text(row(list, 0), R.id.tv_phone));
    }

    @Test
    public void priceSummaryOfToday() {
        doneNow("301", "2.20", "50", 0);
        doneNow("302", "2.40", "30", 1);
        openMarket("13800000001");
        // Waits on the current price, the later trade's 2.40; lowest and highest are 2.20 and
        // 2.40, and the love total is 50 + 30 = 80.
        waitFor(() -> "2.40".equals(text(tab, R.id.tv_at_presentnumber)));
        assertEquals("2.20", text(tab, R.id.tv_minimum_number));
        assertEquals("2.40", text(tab, R.id.tv_highest_number));
        assertEquals("80", text(tab, R.id.tv_love_number));
        assertEquals("8", text(tab, R.id.tv_make_a_bargain));
        // 2.40 against the earlier 2.00 gives +20.00%.
        assertEquals("+20.00%", text(tab, R.id.tv_ups_and_downs));
    }

    /** Today's point, the last of seven under today's date: 80 love at an average 2.275 after 2.00 (seed trade 216): +14%. */
    @Test
    public void chartShowsTodaysPoint() throws Exception {
        doneNow("301", "2.20", "50", 0);
        doneNow("302", "2.40", "30", 1);
        openMarket("13800000001");
        waitRows(list, 2);
        LineChart chart = view(tab, R.id.linechart);
        // The first set holds seven daily love totals; the second holds the change, checked here
        // at today's point.
        assertEquals(2, chart.getData().getDataSets().size());
        assertEquals(7, chart.getData().getDataSets().get(0).getValues().size());
        assertEquals(80f, chart.getData().getDataSets().get(0).getValues().get(6).getY(), 0f);
        // The average is weighted by amount: (2.20 × 50 + 2.40 × 30) / 80 = 182 / 80 = 2.275, and
        // 2.275 / 2.00 − 1 = 13.75%, which the chart shows as 14.
        assertEquals(14f, chart.getData().getDataSets().get(1).getValues().get(6).getY(), 0f);
        // todayKey is in seconds, so it is scaled to milliseconds before being formatted like the
        // axis label.
        String date = new SimpleDateFormat("MM-dd").format(new Date(Long.parseLong(Store.todayKey()) * 1000));
        assertEquals(date, chart.getXAxis().getFormattedLabel(6));
    }

    @Test
    public void pullToRefreshRedrawsTheChart() throws Exception {
        openMarket("13800000001");
        waitRows(list, 2);
        LineChart chart = view(tab, R.id.linechart);
        // With no trade today, today's point is 0; the trades are added after the first load, so
        // only the pull can bring the 80.
        assertEquals(0f, chart.getData().getDataSets().get(0).getValues().get(6).getY(), 0f);
        doneNow("301", "2.20", "50", 0);
        doneNow("302", "2.40", "30", 1);
        pull(view(tab, R.id.swipeLayout));
        waitFor(() -> chart.getData().getDataSets().get(0).getValues().get(6).getY() == 80f);
    }

    @Test
    public void pullToRefreshShowsNewListings() throws Exception {
        openMarket("13800000001");
        waitRows(list, 2);
        JsonArray listings = market("listings");
        // One copy added after the first load; the pull must fetch it and then stop the spinner.
        addCopies(listings, listings.get(0).getAsJsonObject(), 1);
        SwipeRefreshLayout layout = view(tab, R.id.swipeLayout);
        pull(layout);
        waitRows(list, 3);
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void pullToRefreshKeepsThePhoneSearch() throws Exception {
        openMarket("13800000001");
        waitRows(list, 2);
        ((EditText) view(tab, R.id.et_search_phone)).setText("13800000003");
        click(tab, R.id.tv_search_info);
        waitRows(list, 1);
        pull(view(tab, R.id.swipeLayout));
        awaitReplies();
        // The refresh keeps the entered phone filter, so the list still holds one row.
        assertEquals(1, count(list));
        assertEquals("138***0003", text(row(list, 0), R.id.tv_phone));
    }

    @Test
    public void postingADemandWhenVerified() {
        // Verified before opening so that posting is allowed.
        verified("13800000001");
        openMarket("13800000001");
        click(tab, R.id.tv_release_requirements);
        started(LoveAreBuyingActivity.class);
        click(tab, R.id.bu_make_over_type);
        click(tab, R.id.tv_release_requirements);
        // After toggling to the sell side, the same entry starts the sell screen instead of the
        // buying one.
        started(SellLoveActivity.class);
    }

    @Test
    public void openingAListingAndTheTradeRecords() {
        openMarket("13800000001");
        waitRows(list, 2);
        row(list, 1).findViewById(R.id.tv_the_transfer).performClick();
        // The other account's listing opens the trading screen with its id 101 as strId.
        assertEquals("101", started(LoveTradingActivity.class).getStringExtra("strId"));
        click(tab, R.id.bu_make_over_type);
        waitFor(() -> "买入".equals(text(row(list, 0), R.id.tv_the_transfer)));
        row(list, 0).findViewById(R.id.tv_the_transfer).performClick();
        // On the sell side the first row, listing 104, opens the order screen instead.
        assertEquals("104", started(LoveOrderInfoActivity.class).getStringExtra("strId"));
        click(tab, R.id.tv_home_address);
        // The address label opens the trade records with type 1.
        assertEquals(1, started(LoveTransactionRecordActivity.class).getIntExtra("type", -1));
    }

    // ---- rules ----

    @Test
    public void postingIsRefusedUntilRealNameVerified() {
        // openTrade is set but the account is not verified, so posting must stop at the refusal
        // dialog and start no screen.
        server.store().userByMobile("13800000002").addProperty("openTrade", "1");
        openMarket("13800000002");
        click(tab, R.id.tv_release_requirements);
        dialog("请先进行实名认证！");
        assertNothingStarted();
    }
}
