/*
 * Tests the page opened from a welcome-screen banner: tapping the first banner page starts the
 * page screen, which loads the banner URL the server store builds, and back then opens the
 * logged-in user's home and finishes.
 */
package com.mall.gooddynamicmall.userinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageLackCarrierActivity;
import com.mall.gooddynamicmall.userinformation.ui.ShowHtmlActilvity;
import com.mall.gooddynamicmall.userinformation.ui.WelcomeActivity;

import org.junit.Test;

public class ShowHtmlActilvityTest extends AccountTest {

    @Test
    public void bannerPageIsShownAndBackGoesHome() {
        // The second user is logged in, whose home is the lack-carrier screen that back must open.
        loginAs("13800000002");
        WelcomeActivity welcome = open(WelcomeActivity.class);
        // The pager is the banner view's first child; its pages appear later, hence the wait.
        ViewPager pager = (ViewPager) ((ViewGroup) welcome.findViewById(R.id.welcome_banner)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        ShowHtmlActilvity page = open(ShowHtmlActilvity.class, started(welcome));
        assertEquals("详情", text(page, R.id.app_title));
        WebView web = page.findViewById(R.id.wv_goodsDetail);
        assertEquals(server.store().url("pages/banner1.html"), shadowOf(web).getLastLoadedUrl());

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(HomepageLackCarrierActivity.class.getName(), className(started(page)));
        assertTrue(page.isFinishing());
    }
}
