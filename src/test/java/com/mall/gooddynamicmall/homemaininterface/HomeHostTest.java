/*
 * Checks the two home hosts: HomepageCarrierActivity with five tabs and switching between them,
 * and HomepageLackCarrierActivity, which hides the love-trading tab button. tab(n) both selects a
 * tab and returns its fragment, so after tab(4) the exercise fragment is hidden, and after tab(0)
 * it is shown again.
 */
package com.mall.gooddynamicmall.homemaininterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.homemaininterface.ui.HomePageBusinessDistrictFrament;
import com.mall.gooddynamicmall.homemaininterface.ui.HomePageExerciseFragment;
import com.mall.gooddynamicmall.homemaininterface.ui.HomePageHomeOfLoveFrament;
import com.mall.gooddynamicmall.homemaininterface.ui.HomePageLoveTransmissionFragment;
import com.mall.gooddynamicmall.homemaininterface.ui.HomePageMyFrament;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageLackCarrierActivity;

import org.junit.Test;

public class HomeHostTest extends HomeTabsTest {

    @Test
    public void carrierHoldsFiveTabsAndSwitchesBetweenThem() {
        loginAs("13800000001");
        open(HomepageCarrierActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_tab_love_transmission).getVisibility());
        Fragment exercise = tab(0);
        assertTrue(exercise instanceof HomePageExerciseFragment);
        assertTrue(tab(1) instanceof HomePageBusinessDistrictFrament);
        assertTrue(tab(2) instanceof HomePageHomeOfLoveFrament);
        assertTrue(tab(3) instanceof HomePageLoveTransmissionFragment);
        Fragment my = tab(4);
        assertTrue(my instanceof HomePageMyFrament && my.isVisible() && exercise.isHidden());
        // Going back to tab 0 returns the same fragment instance, so switching hides and shows
        // fragments rather than recreating them.
        assertSame(exercise, tab(0));
        assertTrue(exercise.isVisible() && my.isHidden());
    }

    @Test
    public void lackCarrierHasNoLoveTradingTab() {
        loginAs("13800000002");
        open(HomepageLackCarrierActivity.class);
        assertEquals(View.GONE, home.findViewById(R.id.tv_tab_love_transmission).getVisibility());
        assertTrue(tab(0) instanceof HomePageExerciseFragment);
        // Without the trading button, index 2 still holds the home-of-love fragment, and selecting
        // tab 4 hides it again.
        Fragment love = tab(2);
        assertTrue(love instanceof HomePageHomeOfLoveFrament && love.isVisible());
        assertTrue(tab(4) instanceof HomePageMyFrament && love.isHidden());
    }
}
