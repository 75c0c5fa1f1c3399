/*
 * Checks the business-district tab, tab 1 of HomepageCarrierActivity. It covers the two-column
 * goods grid in love and cash modes, paging as the grid scrolls, a mode reply that arrives after a
 * scroll, the extras passed when an item is opened, and paging past the end. openGoods logs in,
 * opens the home and keeps the tab and its grid in fields that later steps use. A test that
 * changes the server's goods must do so before calling openGoods, because the first page is
 * requested as the tab opens.
 */
package com.mall.gooddynamicmall.homemaininterface;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.businesscircle.ui.BusinessCircleGoodsInfoActivity;
import com.mall.gooddynamicmall.businesscircle.ui.MerchantsActivity;
import com.mall.gooddynamicmall.homemaininterface.ui.HomePageBusinessDistrictFrament;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BusinessDistrictTabTest extends HomeTabsTest {

    /**
     * Set by openGoods; every helper call on tab or grid relies on it having run.
     */
    private HomePageBusinessDistrictFrament tab;
    private RecyclerView grid;

    private void openGoods() {
        loginAs("13800000001");
        open(HomepageCarrierActivity.class);
        tab = tab(1);
        grid = view(tab, R.id.rv_exchange);
    }

    @Test
    public void goodsGridInLoveAndCashModes() {
        openGoods();
        // Love mode first shows a page of 10 goods, and cash mode has 6 in the seeded data.
        waitRows(grid, 10);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View first = row(grid, 0);
        assertEquals("爱心保温杯", text(first, R.id.tv_goods_name));
        assertEquals("50", text(first, R.id.tv_goods_price));
        assertEquals("库存：100", text(first, R.id.tv_goods_inventory));
        // Each mode switch replaces the grid's rows instead of appending to them, so switching
        // back to love mode shows 10 rows again.
        click(tab, R.id.ly_cash_conversion);
        waitRows(grid, 6);
        assertEquals("跑步鞋", text(row(grid, 0), R.id.tv_goods_name));
        click(tab, R.id.tv_love_whom);
        waitRows(grid, 10);
    }

    @Test
    public void goodsPageInAsTheGridScrolls() {
        JsonArray goods = homeState().getAsJsonArray("goods");
        // Five copies of the first goods make 15, so the scroll brings a second page of 5 after
        // the first 10, and row 14 is the fifth copy.
        addCopies(goods, goods.get(0).getAsJsonObject(), 5);
        openGoods();
        waitRows(grid, 10);
        scrollStops(grid);
        waitRows(grid, 15);
        assertEquals("爱心保温杯5", text(row(grid, 14), R.id.tv_goods_name));
    }

    @Test
    public void gridScrolledBeforeTheOtherModeArrivesShowsItAlone() {
        openGoods();
        waitRows(grid, 10);
        // With the mode reply held, the scroll's paging request is sent while the mode is still
        // changing; after both replies land, the grid must hold only the 6 cash goods, with no
        // love page mixed in.
        synchronized (server.store()) { // the server answers the mode only after the scroll
            click(tab, R.id.ly_cash_conversion);
            scrollStops(grid);
        }
        awaitReplies();
        waitRows(grid, 6);
        assertEquals("跑步鞋", text(row(grid, 0), R.id.tv_goods_name));
    }

    @Test
    public void openingAGoodsItemAndTheMerchantApplication() {
        openGoods();
        waitRows(grid, 10);
        // Row 1 is the second love goods, whose id is 2; con and tiaoType 0 mark an item opened
        // from love mode.
        row(grid, 1).findViewById(R.id.ly_overstory).performClick();
        Intent info = started(BusinessCircleGoodsInfoActivity.class);
        assertEquals(0, info.getIntExtra("con", -1));
        assertEquals(0, info.getIntExtra("tiaoType", -1));
        assertEquals("2", info.getStringExtra("goodsId"));
        click(tab, R.id.tv_cash_conversion);
        waitFor(() -> "跑步鞋".equals(text(row(grid, 0), R.id.tv_goods_name)));
        row(grid, 0).findViewById(R.id.ly_overstory).performClick();
        info = started(BusinessCircleGoodsInfoActivity.class);
        // In cash mode con becomes 1, and the first cash goods has id 11.
        assertEquals(1, info.getIntExtra("con", -1));
        assertEquals("11", info.getStringExtra("goodsId"));
        click(tab, R.id.tv_home_address);
        started(MerchantsActivity.class);
    }

    // ---- rules ----

    @Test
    public void pagingPastTheEndKeepsTheGoods() {
        // Only the 10 seeded goods exist, so this scroll asks for an empty page; once the latest
        // dialog closes, the grid must still hold the same 10 rows in the same order.
        openGoods();
        waitRows(grid, 10);
        scrollStops(grid);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(10, count(grid));
        assertEquals("爱心保温杯", text(row(grid, 0), R.id.tv_goods_name));
    }
}
