/*
 * Tests the home's exercise tab, tab 0, against the test server. It covers the profile header,
 * pull-to-refresh, the verify prompt, the banner, the donation and activity lists with paging and
 * late replies, step counting from the accelerometer, saving steps, the map address, version
 * checks, scans and shortcuts. openExercise prepares what most tests rely on: today's CountRecord
 * with 3260 steps, an activeness of 321 on the server's profile, and an accelerometer registered
 * before the activity starts. me() returns the server's live user object, so changing it changes
 * the next profile reply, and tests that need different server data change it before opening.
 */
package com.mall.gooddynamicmall.homemaininterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.dp.CountRecord;
import com.mall.gooddynamicmall.homemaininterface.ui.HomePageExerciseFragment;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;
import com.mall.gooddynamicmall.movement.ui.AlwaysLoveActivity;
import com.mall.gooddynamicmall.movement.ui.CertificationAnnouncementActivity;
import com.mall.gooddynamicmall.movement.ui.CharityActivity;
import com.mall.gooddynamicmall.movement.ui.DonatedLoveActivity;
import com.mall.gooddynamicmall.movement.ui.GivingDetailsInfoActivity;
import com.mall.gooddynamicmall.movement.ui.InformationActivity;
import com.mall.gooddynamicmall.movement.ui.LoveCompassionActivity;
import com.mall.gooddynamicmall.movement.ui.LoveTransferActivity;
import com.mall.gooddynamicmall.movement.ui.MembershipGradeActivity;
import com.mall.gooddynamicmall.movement.ui.SchoolOfBusinessActivity;
import com.mall.gooddynamicmall.movement.ui.ScottMapActivity;
import com.mall.gooddynamicmall.movement.ui.SweepTheYardActivity;
import com.mall.gooddynamicmall.movement.ui.ThereAreTasksActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.RealNameAuthenticationActivity;
import com.mall.gooddynamicmall.utils.time.UtilsTime;

import mallserver.Store;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

public class ExerciseTabTest extends HomeTabsTest {

    /**
     * Set by openExercise and used by accelerate to deliver events to whatever listeners the tab
     * registered.
     */
    private SensorManager sensors;
    private Sensor accelerometer;
    private HomePageExerciseFragment tab;

    /**
     * The server's stored user for this mobile; properties added to it show up in the next profile
     * request.
     */
    private static JsonObject me() {
        return server.store().userByMobile("13800000001");
    }

    /**
     * Opens the home on a phone with an accelerometer that has counted today's 3260 steps, and waits
     * for the server's profile (its activeness is made 321 to tell it from the stored one).
     */
    private void openExercise() {
        loginAs("13800000001");
        CountRecord today = new CountRecord();
        // The key is today's value from UtilsTime, so the tab finds this record as today's count.
        today.setStepKey(UtilsTime.getNewTitme());
        today.setWalkStep(3260);
        today.save();
        me().addProperty("activation", "321");
        ActivityController<HomepageCarrierActivity> controller = Robolectric.buildActivity(HomepageCarrierActivity.class);
        // The accelerometer is added to the activity's SensorManager before setup, so it is
        // already present when the activity is created and started.
        sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        home = controller.setup().get();
        tab = tab(0);
        waitFor(() -> "321".equals(text(tab, R.id.tv_liveness)));
    }

    /** The phone reports an acceleration (m/s²) as the system does. */
    private void accelerate(float x, float y, float z) {
        // Each event carries the current nanoTime, so successive readings have increasing
        // timestamps.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{x, y, z}).setTimestamp(System.nanoTime()).build());
    }

    /** Opens the scan screen from the tab and answers its result. */
    private void scanned(int type, String text) {
        click(tab, R.id.img_scan);
        // The scan screen's request is answered with RESULT_OK plus the result type and text, as
        // the scanner would return them.
        shadowOf(home).receiveResult(started(SweepTheYardActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("result_type", type).putExtra("result_string", text));
    }

    @Test
    public void headerShowsTheServersProfile() {
        me().addProperty("credit1", "1500.00");
        openExercise();
        assertEquals("1500.00", text(tab, R.id.tv_love_number));
        // The figures up to tv_walk_number are what the tab shows for the 3260 stored steps, and
        // the step count itself appears unchanged.
        assertEquals("3.26", text(tab, R.id.tv_today_love_number));
        assertEquals("500.00+120.50", text(tab, R.id.tv_love_value));
        assertEquals("97.8", text(tab, R.id.tv_calorie_number));
        assertEquals("2.28", text(tab, R.id.tv_walk_number));
        assertEquals("3260", text(tab, R.id.tv_but_kep));
    }

    @Test
    public void pullToRefreshRedrawsTheHeader() throws Exception {
        openExercise();
        me().addProperty("credit1", "2000.00");
        SwipeRefreshLayout layout = view(tab, R.id.swipeLayout);
        // The pull starts a refresh; the new credit is awaited, and the spinner must then have
        // stopped.
        pull(layout);
        waitFor(() -> "2000.00".equals(text(tab, R.id.tv_love_number)));
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void theVerifyPromptShowsOnceAfterARefresh() throws Exception {
        openExercise();
        // The prompt is already open from the first load; after a refresh every shown dialog is
        // checked, and exactly one with that tip may still be open, so a refresh must not stack a
        // second copy.
        dialog("未实名认证，请先进行认证");
        me().addProperty("credit1", "2000.00");
        pull(view(tab, R.id.swipeLayout));
        waitFor(() -> "2000.00".equals(text(tab, R.id.tv_love_number)));
        int prompts = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView tip = d.findViewById(R.id.tipTextView);
            if (d.isShowing() && tip != null && "未实名认证，请先进行认证".equals(tip.getText().toString())) {
                prompts++;
            }
        }
        assertEquals(1, prompts);
    }

    @Test
    public void bannerAndRollTitle() {
        openExercise();
        // The banner's first child is taken as its ViewPager, whose page count must equal the
        // server's banner entries.
        ViewPager pager = (ViewPager) ((ViewGroup) view(tab, R.id.banner)).getChildAt(0);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(homeState().getAsJsonArray("banner").size(), pager.getAdapter().getCount());
        waitFor(() -> "爱心商城新版上线，欢迎体验".equals(text(tab, R.id.tv_ertificationc_announcement)));
    }

    /** 15 approved donations, newest first: a page of 10, then 5 more, then none past the end. */
    @Test
    public void donationListPagesAndOpensADonation() {
        // Copies are added before the tab opens so the first request already sees all 15
        // donations.
        JsonArray givings = serverState("movement").getAsJsonArray("givings");
        addCopies(givings, givings.get(0).getAsJsonObject(), 12);
        openExercise();
        RecyclerView list = view(tab, R.id.rv_hot_goods);
        waitRows(list, 10);
        assertEquals("山区儿童过冬衣物12", text(row(list, 0), R.id.tv_title));
        assertEquals("5000", text(row(list, 0), R.id.tv_love_target));
        scrollStops(list);
        waitRows(list, 15);
        // This scroll asks past the end; after its reply arrives the list must still hold 15 rows.
        scrollStops(list);
        awaitReplies();
        assertEquals(15, count(list));
        // The donate button on the newest row opens the donation screen with id 912, while the
        // head of the oldest row, row 14, opens its details with id 1.
        row(list, 0).findViewById(R.id.tv_donation).performClick();
        assertEquals("912", started(DonatedLoveActivity.class).getStringExtra("strId"));
        row(list, 14).findViewById(R.id.ly_head).performClick();
        assertEquals("1", started(GivingDetailsInfoActivity.class).getStringExtra("strId"));
    }

    @Test
    public void donationsScrolledBeforeTheirTabArrivesShowThemOnce() {
        openExercise();
        RecyclerView list = view(tab, R.id.rv_hot_goods);
        waitFor(() -> count(list) > 0);
        // The donation count before switching tabs, which the list must show again at the end.
        int rows = count(list);
        click(tab, R.id.ly_compassion_activity);
        waitFor(() -> count(view(tab, R.id.rv_activity_goods)) > 0);
        // The donations reply is held until the scroll's paging request has also been sent, so the
        // list must end with the donations once and no extra page appended to them.
        synchronized (server.store()) { // the server answers the tab only after the scroll
            click(tab, R.id.ly_caring_donation);
            scrollStops(list);
        }
        awaitReplies();
        assertEquals(rows, count(list));
    }

    @Test
    public void activityListPagesAndOpensAnActivity() {
        JsonArray compassions = serverState("movement").getAsJsonArray("compassions");
        // With the seeded activities, ten copies make 12: a page of 10, then 2 more.
        addCopies(compassions, compassions.get(0).getAsJsonObject(), 10);
        openExercise();
        click(tab, R.id.ly_compassion_activity);
        RecyclerView list = view(tab, R.id.rv_activity_goods);
        waitRows(list, 10);
        // The activity tab shows its own list and hides the donation list.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, view(tab, R.id.rv_hot_goods).getVisibility());
        assertEquals("公园健走捡垃圾10", text(row(list, 0), R.id.tv_title));
        scrollStops(list);
        waitRows(list, 12);
        row(list, 11).findViewById(R.id.ly_head).performClick();
        assertEquals("1", started(LoveCompassionActivity.class).getStringExtra("strId"));
    }

    /** At rest (9.8) is no step; the walking (15–17) and running (40–42) bands are. */
    @Test
    public void stepCounterCountsTheAccelerometersSteps() {
        openExercise();
        // Magnitudes: at rest 9.8, no step; (0, 9.8, 12) gives √240.04 ≈ 15.5, in the walking
        // band; (0, 30, 28.5) gives √1712.25 ≈ 41.4, in the running band, so 3260 + 2 = 3262.
        accelerate(0f, 0f, 9.8f);
        accelerate(0f, 9.8f, 12f);
        accelerate(0f, 30f, 28.5f);
        assertEquals("3262", text(tab, R.id.tv_but_kep));
        // The first CountRecord is the one openExercise saved, so the new steps must be saved as
        // well as shown.
        assertEquals(3262, DataSupport.findFirst(CountRecord.class).getWalkStep());
    }

    @Test
    public void savingTodaysStepsTheServerKeepsThem() {
        openExercise();
        // One walking event makes 3261; tv_xiu sends it, the server stores it on the user as
        // steps, and the tab redraws with the saved value.
        accelerate(0f, 9.8f, 12f);
        click(tab, R.id.tv_xiu);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3261", Store.str(me(), "steps"));
        waitFor(() -> "3261".equals(text(tab, R.id.tv_but_kep)));
    }

    @Test
    public void addressPickedOnTheMap() {
        openExercise();
        click(tab, R.id.tv_home_address);
        Intent map = started(ScottMapActivity.class);
        // The map is answered directly, and the tab shows the full address string rather than its
        // province, city and area parts.
        shadowOf(home).receiveResult(map, 1001, new Intent().putExtra("lon", "113.94").putExtra("lat", "22.54")
                .putExtra("province", "广东省").putExtra("city", "深圳市").putExtra("area", "南山区")
                .putExtra("address", "深圳市南山区科技园"));
        assertEquals("深圳市南山区科技园", text(tab, R.id.tv_home_address));
    }

    @Test
    public void versionCheckOffersTheDownload() {
        // Raising the server's A_VERSION to 1.1 makes the startup check offer an update.
        homeState().getAsJsonObject("version").addProperty("A_VERSION", "1.1");
        openExercise();
        dialog("发现新版本，是否更新？").findViewById(R.id.but_ok).performClick();
        // Confirming starts an ACTION_VIEW intent for the download page on the local test server,
        // and the home stays open because this update is optional.
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1:8089/pages/download.html", download.getDataString());
        assertFalse(home.isFinishing());
    }

    @Test
    public void scanningAWalletCodeOpensTheTransfer() {
        openExercise();
        // The whole scanned wallet text is passed to the transfer screen as loveAddress.
        scanned(1, "PAY13800000003");
        assertEquals("PAY13800000003", started(LoveTransferActivity.class).getStringExtra("loveAddress"));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        openExercise();
        // ids and screens are parallel arrays: the tap at each index must start the screen at the
        // same index, and the last two ids both open the announcement screen.
        int[] ids = {R.id.img_there_are_tasks, R.id.img_charity, R.id.img_school_business, R.id.img_membership_grade,
                R.id.img_information, R.id.tv_ertificationc_announcement, R.id.ly_new_message};
        Class<?>[] screens = {ThereAreTasksActivity.class, CharityActivity.class, SchoolOfBusinessActivity.class,
                MembershipGradeActivity.class, InformationActivity.class, CertificationAnnouncementActivity.class,
                CertificationAnnouncementActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(tab, ids[i]);
            started(screens[i]);
        }
        // The six love entries go in pairs: i / 2 maps indexes 0–1 to identifyType 0, 2–3 to 1 and
        // 4–5 to 2.
        int[] loves = {R.id.tv_always_love, R.id.tv_love_number, R.id.tv_love_value, R.id.tv_love_value_one,
                R.id.tv_active, R.id.tv_liveness};
        for (int i = 0; i < loves.length; i++) {
            click(tab, loves[i]);
            assertEquals(i / 2, started(AlwaysLoveActivity.class).getIntExtra("identifyType", -1));
        }
        click(tab, R.id.img_bracelet);
        dialog("功能研发中");
    }

    // ---- rules ----

    @Test
    public void scannedCodesThatAreNoWalletOrNoCode() {
        openExercise();
        // A type 1 result whose text is not a wallet code gives one toast, and a type 2 result
        // gives the parse-failure toast; neither may start a screen.
        scanned(1, "hello");
        waitFor(() -> "无法识别的二维码".equals(ShadowToast.getTextOfLatestToast()));
        scanned(2, "");
        waitFor(() -> "解析二维码失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNothingStarted();
    }

    @Test
    public void mandatoryUpdateLeavesNoWayOn() {
        JsonObject version = homeState().getAsJsonObject("version");
        version.addProperty("A_VERSION", "1.1");
        // With A_isUpdate "1" the update is mandatory: the dialog cannot be cancelled, and its
        // close button finishes the home.
        version.addProperty("A_isUpdate", "1");
        openExercise();
        Dialog update = dialog("发现新版本，是否更新？");
        assertFalse(shadowOf(update).isCancelable());
        update.findViewById(R.id.but_colose).performClick();
        assertTrue(home.isFinishing());
    }

    /** tyoo "0": the profile asks to verify, and the dialog leads to the real-name check. */
    @Test
    public void anUnverifiedUserIsAskedToVerify() {
        // This user is unverified in the server data, so the first profile load prompts, and
        // confirming opens the real-name screen.
        loginAs("13800000002");
        open(HomepageCarrierActivity.class);
        dialog("未实名认证，请先进行认证").findViewById(R.id.but_ok).performClick();
        started(RealNameAuthenticationActivity.class);
    }
}
