/*
 * Two helpers for the account tests: open builds an activity from an intent through create, start
 * and resume and returns it, and className reads the class an explicit intent targets.
 */
package com.mall.gooddynamicmall.userinformation;

import android.app.Activity;
import android.content.Intent;

import com.mall.gooddynamicmall.ServerTest;

import org.robolectric.Robolectric;

/** Small helpers shared by the account screens' tests. */
abstract class AccountTest extends ServerTest {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
