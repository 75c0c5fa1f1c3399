package com.mall.gooddynamicmall.utils;

import android.content.Context;

/*
重新登录工具类
 */
public class LoginAgainToken {
    public static void againLogin(final Context mContext) {
    }

    public static void againLoginOne(final Context mContext) {
    }

    public static void againLoginTwo(final Context mContext) {
    }

    public static void againLoginThree(final Context mContext) {
    }

}
