package com.mall.gooddynamicmall.utils;

import android.content.Context;
import android.content.Intent;

import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.userinformation.ui.LoginActivity;
import com.mall.gooddynamicmall.userinformation.ui.SecondaryLogonActivity;

import org.litepal.crud.DataSupport;

/*
重新登录工具类
 */
public class LoginAgainToken {
    /**
     * The callers show their own "请重新登录" first. With a stored user the re-login screen keeps
     * the local data and returns to the caller; with none the login screen starts afresh.
     */
    public static void againLogin(final Context mContext) {
        Intent intent = new Intent();
        if (DataSupport.findFirst(UserInfo.class) != null) {
            intent.setClass(mContext, SecondaryLogonActivity.class);
        } else {
            intent.setClass(mContext, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * These callers show nothing themselves.
     */
    public static void againLoginOne(final Context mContext) {
        ShowToast.toastShortTime(mContext, "请重新登录");
        againLogin(mContext);
    }

    public static void againLoginTwo(final Context mContext) {
        ShowToast.toastShortTime(mContext, "请重新登录");
        againLogin(mContext);
    }

    public static void againLoginThree(final Context mContext) {
        ShowToast.toastShortTime(mContext, "请重新登录");
        againLogin(mContext);
    }

}
