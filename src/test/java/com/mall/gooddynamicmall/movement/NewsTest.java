/*
 * Tests the news tabs, the business school list and its web pages, the announcement centre with
 * its invitation tabs, and accepting invitations. Tab clicks replace the list's rows, and letting
 * a drag rest at the end loads the next page until a page comes back empty. Some tests hold the
 * server store's lock while they click a tab and scroll, so the tab's reply arrives after the
 * scroll. The tab must then show its own rows alone. Accepting an invitation is checked through
 * the team member lists and the invitations kept in the server's movement state.
 */
package com.mall.gooddynamicmall.movement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;
import com.mall.gooddynamicmall.movement.ui.AnnouncementDetailsActivity;
import com.mall.gooddynamicmall.movement.ui.BusinessDetailsActivity;
import com.mall.gooddynamicmall.movement.ui.CertificationAnnouncementActivity;
import com.mall.gooddynamicmall.movement.ui.InformationActivity;
import com.mall.gooddynamicmall.movement.ui.InformationInfoActivity;
import com.mall.gooddynamicmall.movement.ui.SchoolOfBusinessActivity;

import java.util.List;

import org.junit.Test;

/** News, the business school and the announcement centre: their lists, paging and items. */
public class NewsTest extends MovementTest {

    @Test
    public void newsTabsListTheirItems() {
        loginAs("13800000001");
        InformationActivity a = open(InformationActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_hot_goods);
        // The first tab lists 5 news items.
        waitFor(() -> rows(rv).size() == 5);
        assertEquals("饭后散步的好处", texts(rv, R.id.tv_title).get(0));
        assertEquals("2026-02-01 08:00:00", texts(rv, R.id.tv_time).get(0));
        // awaitTexts waits for the tab's rows and then asserts them, so a mismatch shows the
        // expected and actual lists.
        click(a, R.id.tv_players_to_share);
        awaitTexts(rv, R.id.tv_title, "坚持跑步一年的变化", "我的第一次半程马拉松", "带着父母一起健走");
        click(a, R.id.rl_charity_information);
        awaitTexts(rv, R.id.tv_title, "山区儿童图书捐赠完成", "爱心步数助力助学计划", "公益健走活动回顾");

        // Tapping the second charity item passes its id as "strid", "2" as "con" and 1 as
        // "tiaoType".
        click(rows(rv).get(1).findViewById(R.id.ly_head));
        Intent next = started(a, InformationInfoActivity.class);
        assertEquals("10", next.getStringExtra("strid"));
        assertEquals("2", next.getStringExtra("con"));
        assertEquals(1, next.getIntExtra("tiaoType", 0));
    }

    @Test
    public void newsItemShowsItsPageAndBackDependsOnWhereItCameFrom() {
        loginAs("13800000001");
        // With tiaoType 1, back starts the home screen; with tiaoType 0, as below, back only
        // finishes and starts nothing.
        InformationInfoActivity a = open(InformationInfoActivity.class,
                "title", "饭后散步的好处", "strid", "1", "con", "0", "tiaoType", 1);
        assertEquals("饭后散步的好处", text(a, R.id.app_title));
        waitFor(() -> text(a, R.id.html_text).contains("饭后散步的好处。这是一篇来自爱心益动的资讯。"));
        click(a, R.id.app_img_return);
        started(a, HomepageCarrierActivity.class);
        assertTrue(a.isFinishing());

        InformationInfoActivity b = open(InformationInfoActivity.class,
                "title", "公益健走活动回顾", "strid", "11", "con", "2", "tiaoType", 0);
        waitFor(() -> text(b, R.id.html_text).contains("公益健走活动回顾。"));
        click(b, R.id.app_img_return);
        assertNull(shadowOf(b).getNextStartedActivity());
        assertTrue(b.isFinishing());
    }

    @Test
    public void businessSchoolListsPageAndOpenAnItem() {
        loginAs("13800000001");
        SchoolOfBusinessActivity a = open(SchoolOfBusinessActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_hot_goods);
        // The business school pages 10 rows, then 12; a further scroll finds no more rows and must
        // leave no dialog open.
        waitFor(() -> rows(rv).size() == 10);
        assertEquals("如何组建你的爱心团队", texts(rv, R.id.tv_title).get(0));
        scrollStops(rv);
        waitFor(() -> rows(rv).size() == 12);
        scrollStops(rv);
        waitLoaded();
        assertEquals(12, rows(rv).size());
        assertNull(dialogText());

        click(a, R.id.rl_video_area);
        awaitTexts(rv, R.id.tv_title, "视频：三分钟了解爱心益动", "视频：任务兑换演示", "视频：团队招募演示");
        click(rows(rv).get(0).findViewById(R.id.ly_head));
        Intent next = started(a, BusinessDetailsActivity.class);
        assertEquals("13", next.getStringExtra("strId"));
    }

    @Test
    public void tabsScrolledBeforeTheirFirstPageArrivesShowItAlone() {
        loginAs("13800000001");
        SchoolOfBusinessActivity school = open(SchoolOfBusinessActivity.class);
        RecyclerView rv = school.findViewById(R.id.rv_hot_goods);
        waitFor(() -> rows(rv).size() == 10);
        // The video tab must end with only its three items, not the first tab's rows followed by
        // them.
        synchronized (server.store()) { // the server answers the tab only after the scroll
            click(school, R.id.rl_video_area);
            scrollStops(rv);
        }
        awaitTexts(rv, R.id.tv_title, "视频：三分钟了解爱心益动", "视频：任务兑换演示", "视频：团队招募演示");

        // The same race is run on the announcement centre's love-home tab.
        CertificationAnnouncementActivity news = open(CertificationAnnouncementActivity.class);
        RecyclerView list = news.findViewById(R.id.rv_hot_goods);
        waitFor(() -> rows(list).size() == 10);
        synchronized (server.store()) {
            click(news, R.id.ly_near_team);
            scrollStops(list);
        }
        awaitTexts(list, R.id.tv_title, "李华邀请你加入爱心之家");
    }

    @Test
    public void businessItemOpensItsPage() {
        loginAs("13800000001");
        BusinessDetailsActivity a = open(BusinessDetailsActivity.class, "strId", "2");
        WebView web = a.findViewById(R.id.wv_goodsDetail);
        // The page loads once the item's data has come; item "2" opens school2.html on the test
        // server.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:8089/pages/school2.html", shadowOf(web).getLastLoadedUrl());
    }


    /**
     * Opens a details screen for a kind ("con"), item id and team id, which may be null, and waits
     * until the text shows the given part.
     */
    private static AnnouncementDetailsActivity details(int con, String id, String homeid, String shows) {
        AnnouncementDetailsActivity a = open(AnnouncementDetailsActivity.class,
                "con", con, "strId", id, "homeid", homeid);
        waitFor(() -> text(a, R.id.html_text).contains(shows));
        return a;
    }

    @Test
    public void announcementTabsPageAndOpenAnItem() {
        loginAs("13800000001");
        CertificationAnnouncementActivity a = open(CertificationAnnouncementActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_hot_goods);
        waitFor(() -> rows(rv).size() == 10);
        assertEquals("用户协议更新公告", texts(rv, R.id.tv_title).get(0));
        // day() formats the unix seconds in the local time zone, as the screen does, so the check
        // holds in any zone.
        assertTrue(texts(rv, R.id.tv_time).get(0).startsWith(day(1769130000)));
        scrollStops(rv);
        waitFor(() -> rows(rv).size() == 12);
        scrollStops(rv);
        waitLoaded();
        assertEquals(12, rows(rv).size());
        // The empty last page must not raise a toast either.
        assertNull(toast());

        click(a, R.id.ly_near_team);
        awaitTexts(rv, R.id.tv_title, "李华邀请你加入爱心之家");
        click(a, R.id.ly_people_nearby);
        awaitTexts(rv, R.id.tv_title, "李华邀请你加入慈善协会");
        // The association invitation opens details with con 3, its id "2" and the team id "1".
        click(rows(rv).get(0).findViewById(R.id.ly_head));
        Intent next = started(a, AnnouncementDetailsActivity.class);
        assertEquals(3, next.getIntExtra("con", 0));
        assertEquals("2", next.getStringExtra("strId"));
        assertEquals("1", next.getStringExtra("homeid"));
    }

    @Test
    public void detailsShowAnAnnouncementOrAnInvitationByKind() {
        loginAs("13800000001");
        // Kind 1 is a plain announcement: its text carries an image span and its accept button
        // stays hidden.
        AnnouncementDetailsActivity notice = details(1, "12", null, "用户协议更新公告的详细内容请见本公告");
        assertEquals("公告", text(notice, R.id.app_title));
        TextView html = notice.findViewById(R.id.html_text);
        ImageSpan img = ((Spanned) html.getText()).getSpans(0, html.length(), ImageSpan.class)[0];
        // The span's current drawable becomes a bitmap only once the picture has loaded; its width
        // is then 64.
        waitFor(() -> img.getDrawable().getCurrent() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) img.getDrawable().getCurrent()).getBitmap().getWidth());
        assertEquals(View.GONE, notice.findViewById(R.id.but_ok).getVisibility());

        AnnouncementDetailsActivity invitation = details(3, "2", "1", "邀请你加入慈善协会「阳光慈善协会」");
        assertEquals("慈善协会邀请", text(invitation, R.id.app_title));
        assertEquals(View.VISIBLE, invitation.findViewById(R.id.but_ok).getVisibility());
    }

    @Test
    public void acceptingAnInvitationJoinsTheLoveHomeOrTheAssociation() {
        loginAs("13800000001");
        // Kind 2 is a love-home invitation; accepting it makes member "1" join team "12", after
        // member "3".
        AnnouncementDetailsActivity home = details(2, "1", "12", "邀请你加入爱心之家「健步之家」");
        assertEquals("爱心之家邀请", text(home, R.id.app_title));
        click(home, R.id.but_ok);
        waitFor(home::isFinishing);
        assertEquals("加入成功", toast());
        assertEquals(List.of("3", "1"), members("12"));
        // Member "1" is not in team "1" yet; the association invitation adds them there next.
        assertFalse(members("1").contains("1"));

        AnnouncementDetailsActivity association = details(3, "2", "1", "阳光慈善协会");
        click(association, R.id.but_ok);
        waitFor(association::isFinishing);
        assertEquals(List.of("3", "1"), members("1"));
        // No invitations remain in the server state after both are accepted.
        assertEquals(0, serverState("movement").getAsJsonArray("invitations").size());
    }
}
