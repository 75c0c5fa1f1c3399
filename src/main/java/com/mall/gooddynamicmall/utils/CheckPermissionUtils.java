/*
 * Finds which of six runtime permissions the app has not yet been granted, so they can be
 * requested together.
 */
package com.mall.gooddynamicmall.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查
 */
public class CheckPermissionUtils {

    /**
     * 应用需要的权限：定位、手机状态、存储、相机
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * 返回尚未授予的权限，全部已授予时为空数组
     */
    public static String[] checkPermission(Context context) {
        List<String> data = new ArrayList<>();
        // Checked in PERMISSIONS order, and the result keeps that order; e.g. with only storage
        // reading and the camera denied, the array is {READ_EXTERNAL_STORAGE, CAMERA}.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                data.add(permission);
            }
        }
        // An empty list gives a zero-length array, never null.
        return data.toArray(new String[data.size()]);
    }
}
