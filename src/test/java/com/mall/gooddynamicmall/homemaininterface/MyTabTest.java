/*
 * Tests the fifth home tab, the member's own page, under Robolectric: the profile header drawn
 * from the server's user record, a pull that redraws it, copying the wallet code, the entries that
 * start personal screens with their extras, the entries hidden from an unverified member, and the
 * settings entry after logging off in settings. Tests open the tab through openMy, which returns
 * only once the server's profile is on screen.
 */
package com.mall.gooddynamicmall.homemaininterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.homemaininterface.ui.HomePageMyFrament;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageLackCarrierActivity;
import com.mall.gooddynamicmall.movement.ui.AlwaysLoveActivity;
import com.mall.gooddynamicmall.movement.ui.MembershipGradeActivity;
import com.mall.gooddynamicmall.movement.ui.TeamMemberRecruitmentActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.ArticleShareActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.BusinessCircleOrderActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.CaringDonationActivnty;
import com.mall.gooddynamicmall.mysystemsettings.ui.CityGoodwillAmbassadorActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.CompassionLoveActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.EditUserInformationAcivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.MembershipActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.MerchantsLoveCodeActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.MyTeamInformationActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.RealNameAuthenticationActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.SystemSettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MyTabTest extends HomeTabsTest {

    /** Opens the My tab and waits for the server's profile (its nickname is changed to tell it). */
    private HomePageMyFrament openMy(String mobile) {
        loginAs(mobile);
        server.store().userByMobile(mobile).addProperty("nickname", "新昵称");
        // Only the first account opens the carrier host; others open the lack-carrier host.
        open("13800000001".equals(mobile) ? HomepageCarrierActivity.class : HomepageLackCarrierActivity.class);
        HomePageMyFrament tab = tab(4);
        waitFor(() -> "昵称：新昵称".equals(text(tab, R.id.tv_user_name)));
        return tab;
    }

    @Test
    public void profileHeader() {
        // Marked verified before opening, so the header shows the verified label.
        verified("13800000001");
        HomePageMyFrament tab = openMy("13800000001");
        assertEquals("ID：1", text(tab, R.id.tv_user_id));
        assertEquals("三星会员", text(tab, R.id.tv_grade));
        assertEquals("500.00+120.50", text(tab, R.id.tv_love_value));
        assertEquals("1000.00", text(tab, R.id.tv_always_love_number));
        assertEquals("已实名", text(tab, R.id.tv_real_name_authentication));
        assertEquals("320", text(tab, R.id.tv_liveness));
        assertEquals("PAY13800000001", text(tab, R.id.tv_wallet_site));
        assertEquals("当前版本V1.0", text(tab, R.id.tv_version));
        // Both entries show for this account; the unverified member in the last rules has them
        // hidden.
        assertEquals(View.VISIBLE, view(tab, R.id.rl_income_code).getVisibility());
        assertEquals(View.VISIBLE, view(tab, R.id.rl_love_ambassador).getVisibility());
    }

    @Test
    public void pullToRefreshRedrawsTheProfile() throws Exception {
        HomePageMyFrament tab = openMy("13800000001");
        // The grade changes on the server after the first load, so only the pull's new request can
        // show it.
        server.store().userByMobile("13800000001").addProperty("levelname", "四星会员");
        SwipeRefreshLayout layout = view(tab, R.id.swipeLayout);
        pull(layout);
        waitFor(() -> "四星会员".equals(text(tab, R.id.tv_grade)));
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void copyingTheWalletCode() {
        HomePageMyFrament tab = openMy("13800000001");
        click(tab, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the same wallet code shown in the header.
        assertEquals("PAY13800000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitFor(() -> "复制成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void entriesToThePersonalScreens() {
        HomePageMyFrament tab = openMy("13800000001");
        // ids and screens are parallel: ids[i] must start screens[i], so a change to one array
        // needs the same change at the same index in the other.
        int[] ids = {R.id.img_compile, R.id.img_right_one, R.id.tv_real_name_authentication, R.id.rl_authentication,
                R.id.rl_love_activity, R.id.rl_love_donate, R.id.rl_love_ambassador, R.id.img_love_ambassador,
                R.id.rl_recruiting_team, R.id.rl_my_team, R.id.rl_the_article_to_share, R.id.rl_membership,
                R.id.img_setting_up, R.id.rl_income_code, R.id.tv_grade};
        Class<?>[] screens = {EditUserInformationAcivity.class, RealNameAuthenticationActivity.class,
                RealNameAuthenticationActivity.class, RealNameAuthenticationActivity.class, CompassionLoveActivity.class,
                CaringDonationActivnty.class, CityGoodwillAmbassadorActivity.class, CityGoodwillAmbassadorActivity.class,
                TeamMemberRecruitmentActivity.class, MyTeamInformationActivity.class, ArticleShareActivity.class,
                MembershipActivity.class, SystemSettingsActivity.class, MerchantsLoveCodeActivity.class,
                MembershipGradeActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(tab, ids[i]);
            // started waits for the next screen the host starts, so each click is checked against
            // its own screen in turn.
            started(screens[i]);
        }
        click(tab, R.id.rl_business_order);
        // This entry passes its type as the string "1", not as an int.
        assertEquals("1", started(BusinessCircleOrderActivity.class).getStringExtra("type"));
        int[] loves = {R.id.rl_always_love, R.id.tv_always_love_number, R.id.tv_love_value, R.id.ly_bracelet};
        // Parallel to loves: the total-love entries open the love screen with identifyType 0, the
        // love value with 1 and the bracelet with 2.
        int[] types = {0, 0, 1, 2};
        for (int i = 0; i < loves.length; i++) {
            click(tab, loves[i]);
            // A default of -1 makes a missing extra fail the check.
            assertEquals(types[i], started(AlwaysLoveActivity.class).getIntExtra("identifyType", -1));
        }
    }

    // ---- rules ----

    /** tyoo "0", isBusiness "0" and partner_city_status "0": not verified, no income code, no ambassador entry. */
    @Test
    public void profileOfAnUnverifiedMember() {
        HomePageMyFrament tab = openMy("13800000002");
        assertEquals("未实名", text(tab, R.id.tv_real_name_authentication));
        assertEquals(View.GONE, view(tab, R.id.rl_income_code).getVisibility());
        assertEquals(View.GONE, view(tab, R.id.rl_love_ambassador).getVisibility());
    }

    /** Logged off in the settings, then back on the tab: its settings entry still opens. */
    @Test
    public void settingsEntryAfterLoggingOff() {
        loginAs("13800000001");
        // The host is built by hand rather than through open, to keep its controller for the pause
        // and restart below.
        ActivityController<HomepageCarrierActivity> host = Robolectric.buildActivity(HomepageCarrierActivity.class).setup();
        home = host.get();
        HomePageMyFrament tab = tab(4);
        click(tab, R.id.img_setting_up);
        started(SystemSettingsActivity.class);
        // Sends the host to the background while a separate settings screen is built and its
        // log-off button pressed.
        host.pause().stop();
        click(open(SystemSettingsActivity.class), R.id.but_log_off);
        // Brings the host back to the front; its settings entry must still start the settings
        // screen.
        host.restart().start().resume();
        click(tab, R.id.img_setting_up);
        started(SystemSettingsActivity.class);
    }
}
