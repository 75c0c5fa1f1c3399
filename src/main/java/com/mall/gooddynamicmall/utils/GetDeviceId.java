package com.mall.gooddynamicmall.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识
 */
public class GetDeviceId {

    private static final String PREFS_NAME = "device_id";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * 读取设备 ID
     * The system's ANDROID_ID; when there is none, a random UUID made on first use and kept in
     * SharedPreferences, so the value stays the same between launches.
     */
    public static String readDeviceID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }
}
