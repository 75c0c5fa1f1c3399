/*
 * Drives the love-team screens against the test server that ServerTest provides. It creates a team
 * in AddLoveTeamActivity and reads the new team back from the server's stored movement state. It
 * also walks the form's refusals in the order the form checks them, and shows one team's details
 * and members in MyLoveTeamActivity and TeamMemberDetailsActivity. The helpers uploadLogo and
 * pickPlace fill the two fields that cannot be typed: the logo by picking a picture and waiting
 * for the upload, and the address by answering the map screen with a fixed place.
 */
package com.mall.gooddynamicmall.homelove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.GalleryPick;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.ServerTest;
import com.mall.gooddynamicmall.homelove.ui.AddLoveTeamActivity;
import com.mall.gooddynamicmall.homelove.ui.MyLoveTeamActivity;
import com.mall.gooddynamicmall.movement.ui.ScottMapActivity;
import com.mall.gooddynamicmall.movement.ui.TeamMemberDetailsActivity;
import com.mall.gooddynamicmall.utils.time.UtilsTime;

import mallserver.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Creating a love team, and one team's details and members. */
public class LoveTeamTest extends ServerTest {

    @Test
    public void createLoveTeam() throws Exception {
        // Logging in with this mobile is what makes the created team's leader "2", as checked
        // below.
        loginAs("13800000002");
        AddLoveTeamActivity a = Robolectric.buildActivity(AddLoveTeamActivity.class).setup().get();
        uploadLogo(a);
        type(a, R.id.et_tream_name, "海边爱心队");
        // pickPlace answers the map request at once, so tv_address is already filled when it is
        // read on the next line.
        pickPlace(a);
        assertEquals("广东省深圳市南山区海岸城", text(a, R.id.tv_address));
        type(a, R.id.et_introduce, "周末海边捡垃圾。");
        click(a, R.id.but_submit);
        // Submitting sends a request, and the activity finishes only once it succeeds, so waiting
        // for isFinishing also waits for the server's reply before the toast and the store are
        // read.
        waitFor(a::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // A new team is appended to the teams array, so the last element is the one just created.
        JsonArray teams = movement().getAsJsonArray("teams");
        JsonObject team = teams.get(teams.size() - 1).getAsJsonObject();
        assertEquals("海边爱心队", Store.str(team, "title"));
        assertEquals("love", Store.str(team, "kind"));
        assertEquals("2", Store.str(team, "leader"));
        // The logo is saved as a server file path with a generated name, so only its /files/
        // prefix is checked.
        assertTrue(Store.str(team, "standard").startsWith("/files/"));
        // area comes from the separate area extra that pickPlace returned, not from the address
        // text.
        assertEquals("南山区", Store.str(team, "area"));
        assertEquals("周末海边捡垃圾。", Store.str(team, "introduce"));
    }

    /** Logo, name and a located address are required in that order; a leader cannot found a second team. */
    @Test
    public void loveTeamChecks() throws Exception {
        loginAs("13800000001");
        AddLoveTeamActivity a = Robolectric.buildActivity(AddLoveTeamActivity.class).setup().get();
        // Each submit reports only the first missing field, so the fields are filled one at a time
        // to step through the checks: logo, then name, then address.
        click(a, R.id.but_submit);
        assertEquals("请上传队标", ShadowToast.getTextOfLatestToast());
        uploadLogo(a);
        click(a, R.id.but_submit);
        assertEquals("请填写队伍名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_tream_name, "第二队");
        click(a, R.id.but_submit);
        assertEquals("请定位具体地址", ShadowToast.getTextOfLatestToast());
        pickPlace(a);
        click(a, R.id.but_submit);
        // This last refusal needs a server reply, so the toast is awaited rather than read at
        // once; the screen stays open because nothing was created.
        waitFor(() -> "您已创建过爱心队伍".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing());
    }

    /** Team 11 is a love team of the movement routes' teams (see the report on team ids). */
    @Test
    public void teamDetailsAndMembers() {
        loginAs("13800000001");
        // homeid picks the team to load, and team 11 must exist in the server's seeded movement
        // data.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyLoveTeamActivity.class).putExtra("homeid", "11");
        MyLoveTeamActivity a = Robolectric.buildActivity(MyLoveTeamActivity.class, i).setup().get();
        // The fields fill only after the server replies, so the title is awaited and the other
        // fields are then read directly.
        waitFor(() -> "爱心跑团".equals(text(a, R.id.tv_title)));
        assertEquals("南山区", text(a, R.id.tv_city));
        assertEquals("2", text(a, R.id.tv_people_number));
        assertEquals("330", text(a, R.id.tv_active));
        assertEquals("张明", text(a, R.id.tv_user_name));
        // The expected time is made with the app's own formatter, so it matches whatever text
        // stampToDate produces.
        assertEquals(UtilsTime.stampToDate("1754614800"), text(a, R.id.tv_creation_time));
        assertEquals("一起跑步，一起献爱心。", text(a, R.id.tv_introduce));
        click(a, R.id.rl_see_the_players);
        // The players row only starts an intent; getNextStartedActivity takes it so that its
        // extras can be checked and the screen can be built from it by hand.
        Intent players = shadowOf(a).getNextStartedActivity();
        assertEquals(TeamMemberDetailsActivity.class.getName(), players.getComponent().getClassName());
        assertEquals(2, players.getIntExtra("typeUrl", 0));
        assertEquals("11", players.getStringExtra("homeid"));
        TeamMemberDetailsActivity m = Robolectric.buildActivity(TeamMemberDetailsActivity.class, players).setup().get();
        RecyclerView list = m.findViewById(R.id.rv_hot_goods);
        // The member adapter appears only after its request returns, so both its presence and its
        // two rows are awaited; 2 matches tv_people_number above.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    /** A team that does not load: its players entry does nothing. */
    @Test
    public void playersOfATeamThatDidNotLoad() {
        loginAs("13800000001");
        // Team 999 is not in the server data, so loading it fails with a toast instead of filling
        // the screen.
        MyLoveTeamActivity a = open(MyLoveTeamActivity.class, "homeid", "999");
        waitFor(() -> "队伍不存在".equals(toast()));
        click(a, R.id.rl_see_the_players);
        // nextStarted gives null when no activity was started, so the players entry must not have
        // launched anything.
        assertNull(nextStarted(a));
    }

    /**
     * Opens the logo picker, feeds it a picture and blocks until GalleryPick reports the upload,
     * so a later submit sees a logo.
     */
    private void uploadLogo(AddLoveTeamActivity a) throws Exception {
        click(a, R.id.img_team_logo);
        pickPicture(a);
        waitFor(GalleryPick::uploaded);
    }

    /** Taps the location and answers the map screen as it answers. */
    private static void pickPlace(AddLoveTeamActivity a) {
        click(a, R.id.img_address);
        // The map screen is never run: its intent is checked and then answered directly.
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(ScottMapActivity.class.getName(), map.getComponent().getClassName());
        Intent place = new Intent().putExtra("lon", "113.94").putExtra("lat", "22.52")
                .putExtra("address", "广东省深圳市南山区海岸城").putExtra("province", "广东省")
                .putExtra("city", "深圳市").putExtra("area", "南山区");
        // receiveResult matches map to the request that started it and hands place to the activity
        // with result code 1001, as the map would.
        shadowOf(a).receiveResult(map, 1001, place);
    }

    /**
     * Reads the server's movement state; the supplier runs only if that state is missing, and it
     * then fails, because the teams come from the server's first request rather than from this
     * test.
     */
    private static JsonObject movement() {
        return server.store().state("movement", () -> {
            throw new AssertionError("the teams are made by the first request");
        });
    }
}
