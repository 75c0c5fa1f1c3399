/*
 * Drives the third home tab under Robolectric: each test logs in through openAs, opens the home
 * host, takes the tab's fragment and its list, then clicks, scrolls and confirms dialogs while
 * checking row texts, toasts, started screens and the server's live movement state. Some tests
 * edit that state before openAs, so the tab's first load already sees the change. Holding the
 * store's lock holds back the server's replies, which lets a test put a scroll before an answer
 * arrives.
 */
package com.mall.gooddynamicmall.homemaininterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.homelove.ui.AddLoveTeamActivity;
import com.mall.gooddynamicmall.homelove.ui.MyLoveTeamActivity;
import com.mall.gooddynamicmall.homemaininterface.ui.HomePageHomeOfLoveFrament;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageLackCarrierActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeOfLoveTabTest extends HomeTabsTest {

    /**
     * Set by openAs; every test calls it before touching tab or list.
     */
    private HomePageHomeOfLoveFrament tab;
    private RecyclerView list;

    /** Opens the tab on my teams: 13800000001 leads 爱心跑团 (11, with 13800000002), 13800000003 leads 健步之家 (12). */
    private void openAs(String mobile) {
        loginAs(mobile);
        // Only the first account, the leader of team 11, opens the carrier host; every other
        // account opens the lack-carrier host.
        open("13800000001".equals(mobile) ? HomepageCarrierActivity.class : HomepageLackCarrierActivity.class);
        tab = tab(2);
        list = view(tab, R.id.rv_hot_goods);
    }

    private static JsonObject team(String id) {
        // Read at assertion time, so it reflects changes the app's requests have made on the
        // server.
        return find(serverState("movement").getAsJsonArray("teams"), "id", id);
    }

    private static View button(RecyclerView list, int position) {
        // The row's action button, whose label the tests check before clicking it.
        return row(list, position).findViewById(R.id.tv_operation);
    }

    @Test
    public void myTeamsNearbyTeamsAndNearbyPeople() {
        openAs("13800000001");
        waitRows(list, 1);
        assertEquals("爱心跑团", text(row(list, 0), R.id.tv_title));
        assertEquals("解散", text(row(list, 0), R.id.tv_operation));
        click(tab, R.id.tv_near_team);
        // The list holds one row before and after the switch, so the wait is on the new title
        // rather than on the count.
        waitFor(() -> "健步之家".equals(text(row(list, 0), R.id.tv_title)));
        assertEquals("加入", text(row(list, 0), R.id.tv_operation));
        click(tab, R.id.tv_people_nearby);
        waitFor(() -> count(list) == 2 && "新朋友".equals(text(row(list, 0), R.id.tv_title)));
        assertEquals("活跃度：10", text(row(list, 0), R.id.tv_address));
        assertEquals("已邀请", text(row(list, 0), R.id.tv_operation));
        assertEquals("李华", text(row(list, 1), R.id.tv_title));
        assertEquals("邀请", text(row(list, 1), R.id.tv_operation));
    }

    @Test
    public void nearbyTeamsPageInAsTheListScrolls() {
        // Twelve copies plus the original make 13 nearby teams for the leader: the first page
        // shows 10 and the scroll brings the other 3.
        addCopies(serverState("movement").getAsJsonArray("teams"), team("12"), 12);
        openAs("13800000001");
        // Clicks the nearby-team container rather than its label; both lead to the same list.
        click(tab, R.id.ly_near_team);
        waitRows(list, 10);
        scrollStops(list);
        waitRows(list, 13);
    }

    @Test
    public void listScrolledBeforeNearbyTeamsArriveShowsThemAlone() {
        openAs("13800000001");
        waitRows(list, 1);
        synchronized (server.store()) { // the server answers the tab only after the scroll
            click(tab, R.id.tv_near_team);
            scrollStops(list);
        }
        awaitReplies();
        waitRows(list, 1);
        // The one row left is the nearby team, with the earlier my-team row gone.
        assertEquals("健步之家", text(row(list, 0), R.id.tv_title));
    }

    @Test
    public void leavingATeamAfterTheConfirm() {
        openAs("13800000002");
        waitRows(list, 1);
        button(list, 0).performClick();
        Dialog confirm = dialog("退出爱心之家队伍后，会减去相应的加成爱心值。");
        assertEquals("退出队伍", ((TextView) confirm.findViewById(R.id.tv_prompt)).getText().toString());
        // Before ok is pressed, member 2 still belongs to team 11, so leaving waits for the
        // dialog.
        assertTrue(team("11").getAsJsonArray("members").toString().contains("\"2\""));
        confirm.findViewById(R.id.but_ok).performClick();
        waitFor(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(team("11").getAsJsonArray("members").toString().contains("\"2\""));
        // With no team left, the tab shows its empty view.
        waitFor(() -> view(tab, R.id.ly_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void joiningANearbyTeam() {
        openAs("13800000001");
        click(tab, R.id.tv_near_team);
        waitFor(() -> "健步之家".equals(text(row(list, 0), R.id.tv_title)));
        button(list, 0).performClick();
        waitFor(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(team("12").getAsJsonArray("members").toString().contains("\"1\""));
        waitFor(() -> view(tab, R.id.ly_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void invitingAPersonNearby() {
        openAs("13800000001");
        click(tab, R.id.tv_people_nearby);
        // Waits for both rows and for the second row's invite label, so the click lands on the
        // person not yet invited.
        waitFor(() -> count(list) == 2 && "邀请".equals(text(row(list, 1), R.id.tv_operation)));
        button(list, 1).performClick();
        waitFor(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(serverState("movement").getAsJsonArray("invitations").toString().contains("\"to\":\"3\""));
        // After the server has the invitation, that row's label turns to the invited one.
        waitFor(() -> "已邀请".equals(text(row(list, 1), R.id.tv_operation)));
    }

    @Test
    public void openingATeamAndCreatingOne() {
        openAs("13800000002");
        waitRows(list, 1);
        row(list, 0).findViewById(R.id.ly_head).performClick();
        // The head of a row opens the team screen with the team id as homeid, for my teams and
        // nearby teams alike.
        assertEquals("11", started(MyLoveTeamActivity.class).getStringExtra("homeid"));
        click(tab, R.id.tv_near_team);
        waitFor(() -> "健步之家".equals(text(row(list, 0), R.id.tv_title)));
        row(list, 0).findViewById(R.id.ly_head).performClick();
        assertEquals("12", started(MyLoveTeamActivity.class).getStringExtra("homeid"));
        click(tab, R.id.tv_my_team);
        // For this member the bottom bar shows on my teams and its add button starts team
        // creation; the leader gets it hidden, as the last test checks.
        waitFor(() -> view(tab, R.id.ly_bottom).getVisibility() == View.VISIBLE);
        click(tab, R.id.img_add_info);
        started(AddLoveTeamActivity.class);
    }

    // ---- rules ----

    @Test
    public void closingTheConfirmKeepsTheTeam() {
        openAs("13800000002");
        waitRows(list, 1);
        button(list, 0).performClick();
        Dialog confirm = dialog("退出爱心之家队伍后，会减去相应的加成爱心值。");
        // Close is pressed instead of ok; waiting for replies lets any request the close sent
        // reach the server before checking that nothing changed.
        confirm.findViewById(R.id.but_colose).performClick();
        awaitReplies();
        assertFalse(confirm.isShowing());
        assertTrue(team("11").getAsJsonArray("members").toString().contains("\"2\""));
        assertEquals(1, count(list));
    }

    /** A team leader gets no create-team entry; my teams show their first page only. */
    @Test
    public void myTeamsShowTheFirstPageOnly() {
        JsonArray teams = serverState("movement").getAsJsonArray("teams");
        addCopies(teams, team("12"), 11);
        // Makes member 1 part of every team from index 5 on, giving more teams than one page
        // holds.
        for (int i = 5; i < teams.size(); i++) {
            teams.get(i).getAsJsonObject().getAsJsonArray("members").add("1");
        }
        openAs("13800000001");
        waitRows(list, 10);
        assertEquals(View.GONE, view(tab, R.id.ly_bottom).getVisibility());
        scrollStops(list);
        awaitReplies();
        // The scroll fetches nothing more: my teams stop at the first 10.
        assertEquals(10, count(list));
    }
}
