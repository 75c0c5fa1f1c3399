/*
 * Checks the launcher. It waits for the server's banner and starts nothing until three seconds of
 * main-looper time have passed. It then opens login when no user is stored, or the trading home
 * for a stored trading user.
 */
package com.mall.gooddynamicmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;
import com.mall.gooddynamicmall.userinformation.ui.LoginActivity;
import com.mall.gooddynamicmall.userinformation.ui.WelcomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends ServerTest {

    /** The launcher shows the server's banner, then opens the first screen for who is stored. */
    private static Intent start() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The pager is the banner view's first child, and its adapter appears only once the banner
        // reply has arrived.
        ViewPager pager = (ViewPager) ((ViewGroup) welcome.findViewById(R.id.welcome_banner)).getChildAt(0);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        // Nothing may be started while the banner is still up.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Only this clock advance lets the welcome screen's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void launcherShowsBannerThenLogin() {
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void storedTradingUserGoesStraightHome() {
        loginAs("13800000001");
        assertEquals(HomepageCarrierActivity.class.getName(), start().getComponent().getClassName());
    }
}
