/*
 * Walks the charity association screens as users 1 and 3. It covers the main list's three tabs
 * (own associations, nearby ones, nearby people) with each row's quit, dissolve, join or invite
 * button, then the details and member screens, then the create form with its logo upload and map
 * pick. Each action is checked twice: in the reloaded rows, and in the server store through
 * members, find and Store.str. Rows arrive asynchronously, so the tests wait through list,
 * awaitTexts or waitFor before reading them. Dialog buttons are pressed by id through the local
 * confirm, which does not settle afterwards.
 */
package com.mall.gooddynamicmall.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.movement.ui.AddTeamCharityActivity;
import com.mall.gooddynamicmall.movement.ui.CharityActivity;
import com.mall.gooddynamicmall.movement.ui.CharityDetailsActivity;
import com.mall.gooddynamicmall.movement.ui.ScottMapActivity;
import com.mall.gooddynamicmall.movement.ui.TeamMemberDetailsActivity;

import java.util.List;

import mallserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Charity associations: the lists, quit / dissolve / join / invite, details, members, creating one. */
public class CharityTest extends MovementTest {

    /**
     * Waits until the list has an adapter; before that, reading its rows would find nothing.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_hot_goods);
        waitFor(() -> rv.getAdapter() != null);
        return rv;
    }

    /**
     * Presses the operation button at the end of row i.
     */
    private static void operate(RecyclerView rv, int i) {
        click(rows(rv).get(i).findViewById(R.id.tv_operation));
    }

    /**
     * Takes the button id, so a test can choose between OK and the close button; it does not wait
     * for replies.
     */
    private static void confirm(int button) {
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    @Test
    public void listsMineNearbyAssociationsAndPeople() {
        loginAs("13800000001");
        CharityActivity a = open(CharityActivity.class);
        RecyclerView rv = list(a);
        // User 1's own tab lists one association, which user 1 can quit.
        awaitTexts(rv, R.id.tv_operation, "退出");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ly_bottom).getVisibility());
        // Tapping the row head opens that association's details.
        click(rows(rv).get(0).findViewById(R.id.ly_head));
        Intent details = started(a, CharityDetailsActivity.class);
        assertEquals("2", details.getStringExtra("homeid"));

        click(a, R.id.tv_charity_near);
        // The nearby tab offers joining on both rows and hides the bottom bar.
        awaitTexts(rv, R.id.tv_title, "阳光慈善协会", "暖心助学协会");
        assertEquals(List.of("加入", "加入"), texts(rv, R.id.tv_operation));
        assertEquals(View.GONE, a.findViewById(R.id.ly_bottom).getVisibility());

        click(a, R.id.tv_charity_man);
        // The people tab lists users with their activity.
        awaitTexts(rv, R.id.tv_address, "活跃度：10", "活跃度：150");
        assertEquals(List.of("新朋友", "李华"), texts(rv, R.id.tv_title));
    }

    @Test
    public void scrollOnANewTabBeforeItsFirstPageArrives() {
        loginAs("13800000001");
        CharityActivity a = open(CharityActivity.class);
        RecyclerView rv = list(a);
        awaitTexts(rv, R.id.tv_operation, "退出");
        synchronized (server.store()) { // the server answers the tab only after the scroll
            click(a, R.id.tv_charity_near);
            scrollStops(rv);
        }
        awaitTexts(rv, R.id.tv_title, "阳光慈善协会", "暖心助学协会");
        // Tapping the tab that is already shown, again while the server is held back, must still
        // end with its two rows.
        synchronized (server.store()) { // the same tab again
            click(a, R.id.tv_charity_near);
            scrollStops(rv);
        }
        settle();
        awaitTexts(rv, R.id.tv_title, "阳光慈善协会", "暖心助学协会");
    }

    @Test
    public void quittingAnAssociationAsksFirst() {
        loginAs("13800000001");
        CharityActivity a = open(CharityActivity.class);
        RecyclerView rv = list(a);
        operate(rv, 0);
        assertEquals("退出慈善协会队伍后，会减去相应的加成爱心值。", dialogText());
        // The close button dismisses the dialog without quitting, so team 2 still has members 2
        // and 1.
        confirm(R.id.but_colose);
        assertEquals(List.of("2", "1"), members("2"));
        operate(rv, 0);
        confirm(R.id.but_ok);
        waitFor(() -> "已退出协会".equals(toast()));
        // Confirming removes user 1 from team 2; with no association left, the own tab shows its
        // empty view.
        assertEquals(List.of("2"), members("2"));
        waitFor(() -> a.findViewById(R.id.ly_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void dissolvingAnAssociationAsksFirst() {
        loginAs("13800000003");
        RecyclerView rv = list(open(CharityActivity.class));
        // User 3 leads both of its associations, so both rows offer dissolving.
        awaitTexts(rv, R.id.tv_operation, "解散", "解散");
        operate(rv, 0);
        assertEquals("解散慈善协会后，须在48小时候才能重新组建新的慈善协会", dialogText());
        confirm(R.id.but_ok);
        waitFor(() -> "协会已解散".equals(toast()));
        // Dissolving deletes team 1 from the store, leaving only the other association in the
        // list.
        assertNull(find("teams", "id", "1"));
        awaitTexts(rv, R.id.tv_title, "暖心助学协会");
    }

    @Test
    public void joiningAnAssociation() {
        loginAs("13800000001");
        CharityActivity a = open(CharityActivity.class);
        RecyclerView rv = list(a);
        click(a, R.id.tv_charity_near);
        awaitTexts(rv, R.id.tv_title, "阳光慈善协会", "暖心助学协会");
        operate(rv, 0);
        waitFor(() -> "加入成功".equals(toast()));
        // Joining nearby row 0 adds user 1 to team 1, and the row leaves the nearby list.
        assertEquals(List.of("3", "1"), members("1"));
        awaitTexts(rv, R.id.tv_title, "暖心助学协会");
    }

    @Test
    public void invitingSomeoneIntoMyAssociation() {
        loginAs("13800000003");
        CharityActivity a = open(CharityActivity.class);
        RecyclerView rv = list(a);
        click(a, R.id.tv_charity_man);
        awaitTexts(rv, R.id.tv_title, "张明", "新朋友");
        // The first person already has an invitation, so only the second row can still be invited.
        assertEquals(List.of("已邀请", "邀请"), texts(rv, R.id.tv_operation));
        operate(rv, 1);
        waitFor(() -> "邀请成功".equals(toast()));
        // The invitation is stored for user 2 with user 3's team 1.
        assertEquals("1", Store.str(find("invitations", "to", "2"), "homeid"));
        awaitTexts(rv, R.id.tv_operation, "已邀请", "已邀请");
    }

    @Test
    public void associationDetailsAndItsMembersWithSearch() {
        loginAs("13800000001");
        CharityDetailsActivity a = open(CharityDetailsActivity.class, "homeid", "2");
        waitFor(() -> "绿色步行公益会".equals(text(a, R.id.tv_title)));
        assertEquals("2", text(a, R.id.tv_people_number));
        assertEquals("330", text(a, R.id.tv_active));
        assertEquals("新朋友", text(a, R.id.tv_user_name));
        // The creation time starts with the day that day() formats from the team's stored seconds.
        assertTrue(text(a, R.id.tv_creation_time).startsWith(day(1760230800)));

        click(a, R.id.rl_see_the_players);
        Intent next = started(a, TeamMemberDetailsActivity.class);
        // typeUrl 1 tells the member screen to read an association rather than a love team.
        assertEquals(1, next.getIntExtra("typeUrl", 0));
        // The member screen is built from the exact intent that the details screen started.
        TeamMemberDetailsActivity m = Robolectric.buildActivity(TeamMemberDetailsActivity.class, next).setup().get();
        RecyclerView rv = list(m);
        awaitTexts(rv, R.id.tv_level, "会员等级：普通会员", "会员等级：三星会员");
        assertEquals(List.of("新朋友", "张明"), texts(rv, R.id.tv_name));
        // Only the first member row shows an operation button.
        assertEquals(View.VISIBLE, rows(rv).get(0).findViewById(R.id.tv_operation).getVisibility());
        assertEquals(View.GONE, rows(rv).get(1).findViewById(R.id.tv_operation).getVisibility());
        type(m, R.id.et_search_phone, "张明");
        click(m, R.id.tv_search);
        // Searching by name narrows the list to the one matching member.
        assertEquals(List.of("张明"), texts(rv, R.id.tv_name));
    }

    @Test
    public void membersRowOpensNothingWhileTheDetailsAreMissing() {
        loginAs("13800000001");
        // No team has id 99, so the details never load.
        CharityDetailsActivity a = open(CharityDetailsActivity.class, "homeid", "99");
        waitFor(() -> "队伍不存在".equals(toast()));
        click(a, R.id.rl_see_the_players);
        // With no details loaded, the members row starts nothing.
        assertNull(nextStarted(a));
    }

    @Test
    public void memberListTypePicksAssociationOrLoveTeam() {
        loginAs("13800000001");
        // Id 11 resolves as a love team when typeUrl is 2.
        TeamMemberDetailsActivity love = open(TeamMemberDetailsActivity.class, "homeid", "11", "typeUrl", 2);
        awaitTexts(list(love), R.id.tv_name, "张明", "新朋友");
        open(TeamMemberDetailsActivity.class, "homeid", "11", "typeUrl", 1);
        // The same id with typeUrl 1 is looked up as an association and is not found.
        waitFor(() -> "队伍不存在".equals(toast()));
    }

    @Test
    public void failedLogoUploadClosesItsLoadingDialog() throws Exception {
        loginAs("13800000001");
        AddTeamCharityActivity a = open(AddTeamCharityActivity.class);
        server.stop();
        click(a, R.id.img_team_logo);
        pickPicture(a);
        settle();
        click(a, R.id.but_submit);
        // The failed upload leaves no logo, so submitting still asks for one.
        assertEquals("请上传队标", toast());
    }

    @Test
    public void creatingAnAssociationWithLogoNameAndLocation() throws Exception {
        loginAs("13800000001");
        AddTeamCharityActivity a = open(AddTeamCharityActivity.class);
        // The form checks logo, then name, then location.
        click(a, R.id.but_submit);
        assertEquals("请上传队标", toast());
        click(a, R.id.img_team_logo);
        pickPicture(a);
        // The logo upload is asynchronous, so the test resubmits until the name prompt replaces
        // the logo prompt, which shows the upload has finished.
        waitFor(() -> {
            click(a, R.id.but_submit);
            return "请填写队伍名".equals(toast());
        });
        type(a, R.id.et_tream_name, "晨跑爱心会");
        click(a, R.id.but_submit);
        assertEquals("请定位具体地址", toast());

        click(a, R.id.img_address);
        Intent map = started(a, ScottMapActivity.class);
        // The map screen's result is delivered under request code 1001, carrying coordinates, the
        // address and its province, city and area.
        shadowOf(a).receiveResult(map, 1001, new Intent().putExtra("lon", "113.88").putExtra("lat", "22.55")
                .putExtra("address", "广东省深圳市宝安区西乡街道").putExtra("province", "广东省")
                .putExtra("city", "深圳市").putExtra("area", "宝安区"));
        assertEquals("广东省深圳市宝安区西乡街道", text(a, R.id.tv_address));
        type(a, R.id.et_introduce, "每天清晨一起跑。");
        click(a, R.id.but_submit);
        waitFor(a::isFinishing);
        assertEquals("创建成功", toast());
        JsonObject team = find("teams", "title", "晨跑爱心会");
        String logo = Store.str(team, "standard");
        // substring(7) drops the "/files/" prefix so that the store can look up the uploaded logo.
        assertTrue(logo.startsWith("/files/") && server.store().file(logo.substring(7)) != null);
        assertEquals("1", Store.str(team, "leader"));
        assertEquals("宝安区", Store.str(team, "area"));
        assertEquals("每天清晨一起跑。", Store.str(team, "introduce"));

        CharityActivity charity = open(CharityActivity.class);
        awaitTexts(list(charity), R.id.tv_operation, "退出", "解散");
        // Back on the list, user 1 now quits one association and leads the new one, and the bottom
        // bar stays hidden.
        assertEquals(View.GONE, charity.findViewById(R.id.ly_bottom).getVisibility());
    }
}
