/*
 * Stand-in for com.alibaba.security (not served by any registry here): only the members this app calls,
 * written from its callers.
 */
package com.alibaba.security.biometrics.util;

import android.util.Log;

/** Logs at info level. */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
