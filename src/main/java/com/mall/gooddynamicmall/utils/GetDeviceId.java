/*
 * Reads the ANDROID_ID setting through the given context's content resolver.
 */
package com.mall.gooddynamicmall.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识
 */
public class GetDeviceId {

    /**
     * 读取设备 ID
     * The system's ANDROID_ID.
     */
    public static String readDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
