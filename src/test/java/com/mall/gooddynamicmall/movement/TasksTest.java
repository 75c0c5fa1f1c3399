/*
 * Tests the task centre's totals, its all, mine and history tabs, and paging. It also covers
 * scrolls that come before a tab's reply, and redeeming a task with the 口令. Each tab load puts a
 * new adapter on the list, so tests wait for the adapter to change to know a load has finished.
 * The redeem test keeps the centre's controller so that pausing and resuming it reloads the list
 * after the task screen finishes.
 */
package com.mall.gooddynamicmall.movement;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.movement.ui.TaskForLoveActivity;
import com.mall.gooddynamicmall.movement.ui.ThereAreTasksActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The task centre (all / mine / history) and redeeming a task with the 口令. */
public class TasksTest extends MovementTest {

    /**
     * Compares the adapter with the one from before the click, so the wait ends only when the
     * tab's reply has been bound.
     */
    private static void tab(ThereAreTasksActivity a, RecyclerView rv, int label) {
        RecyclerView.Adapter<?> before = rv.getAdapter();
        click(a, label);
        waitFor(() -> rv.getAdapter() != before);
    }

    @Test
    public void taskCentreShowsTotalsTabsAndPages() {
        loginAs("13800000001");
        ThereAreTasksActivity a = open(ThereAreTasksActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_hot_goods);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals("1000.00", text(a, R.id.tv_love_number));
        // Love on hand and total love earned come from the server together with the first task
        // page.
        assertEquals("132", text(a, R.id.tv_total_love_number));
        assertEquals(10, rows(rv).size());
        assertEquals("晨跑五公里", texts(rv, R.id.tv_title).get(0));

        // Letting a drag rest at the end loads the second page, 12 rows, ending with "公益接力跑".
        scrollStops(rv);
        waitFor(() -> rows(rv).size() == 12);
        assertEquals("公益接力跑", texts(rv, R.id.tv_title).get(11));

        // The member has no tasks of their own yet, so the empty view replaces the list.
        tab(a, rv, R.id.tv_my_tasks);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_empty).getVisibility());
        assertEquals(View.GONE, rv.getVisibility());

        tab(a, rv, R.id.tv_history_tasks);
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(List.of("夜跑三公里", "周末公园健走"), texts(rv, R.id.tv_title));
        assertEquals(List.of("已结束", "已结束"), texts(rv, R.id.tv_exchange));
        // Ended tasks show "已结束" on their button and their task number under a label.
        assertEquals("任务编号：RW20260201002", texts(rv, R.id.tv_asknumber).get(0));
    }

    @Test
    public void scrollBeforeMyTasksFirstPageArrives() {
        loginAs("13800000001");
        ThereAreTasksActivity a = open(ThereAreTasksActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_hot_goods);
        waitFor(() -> rv.getAdapter() != null);
        // After the scroll, the "mine" reply must still end with the empty view and the list
        // hidden.
        synchronized (server.store()) { // the server answers the tab only after the scroll
            click(a, R.id.tv_my_tasks);
            scrollStops(rv);
        }
        // settle() lets any later work finish before the list's hidden state is checked.
        waitFor(() -> a.findViewById(R.id.ly_empty).getVisibility() == View.VISIBLE);
        settle();
        assertEquals(View.GONE, rv.getVisibility());
    }

    @Test
    public void scrollBeforeTheSameTabReloads() {
        loginAs("13800000001");
        ThereAreTasksActivity a = open(ThereAreTasksActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_hot_goods);
        waitFor(() -> rv.getAdapter() != null);
        // Clicking the current tab again reloads it; the list must end with that first page alone,
        // 10 rows.
        synchronized (server.store()) { // the server answers the reload only after the scroll
            click(a, R.id.tv_all_tasks);
            scrollStops(rv);
        }
        settle();
        assertEquals(10, count(rv));
    }

    @Test
    public void redeemingATaskWithTheKoulingMovesItToMine() {
        loginAs("13800000001");
        // build keeps the controller, so the centre can be paused and resumed later to reload it.
        ActivityController<ThereAreTasksActivity> centre = build(ThereAreTasksActivity.class);
        RecyclerView rv = centre.get().findViewById(R.id.rv_hot_goods);
        waitFor(() -> rv.getAdapter() != null);
        click(rows(rv).get(0).findViewById(R.id.tv_exchange));
        Intent next = started(centre.get(), TaskForLoveActivity.class);

        // The task screen is built from the intent the centre started, so it gets the tapped
        // task's extras.
        TaskForLoveActivity t = Robolectric.buildActivity(TaskForLoveActivity.class, next).setup().get();
        waitFor(() -> "晨跑五公里".equals(text(t, R.id.tv_title)));
        assertEquals("奖励爱心：30枚", text(t, R.id.tv_for_reward));
        click(t, R.id.but_ok);
        assertEquals("请输入口令", toast());
        type(t, R.id.edt_pwad, "123123");
        click(t, R.id.but_ok);
        // The wrong 口令 is refused by the server and the balance stays at 1000.00.
        waitFor(() -> "口令错误".equals(toast()));
        assertEquals("1000.00", credit("13800000001"));
        type(t, R.id.edt_pwad, "666666");
        click(t, R.id.but_ok);
        waitFor(t::isFinishing);
        assertEquals("兑换成功", toast());
        // A successful redeem lowers the balance by 20, to 980.00.
        assertEquals("980.00", credit("13800000001"));

        RecyclerView.Adapter<?> before = rv.getAdapter();
        // Resuming reloads the list; after the new adapter is bound it holds only the redeemed
        // task, with its exchange button hidden.
        centre.pause().resume();
        waitFor(() -> rv.getAdapter() != before);
        assertEquals(List.of("晨跑五公里"), texts(rv, R.id.tv_title));
        assertEquals(View.GONE, rows(rv).get(0).findViewById(R.id.tv_exchange).getVisibility());
    }
}
