/*
 * Shows short toasts through one shared Toast. It is created on first use and then reused, so each
 * new message replaces the current text instead of queuing another toast. A loading dialog can
 * also be opened.
 */
package com.mall.gooddynamicmall.utils;

import android.content.Context;
import android.widget.Toast;

import com.mall.gooddynamicmall.utils.dialogview.ToastDialog;

/**
 * 土司工具类
 */
public class ShowToast {
    /**
     * Built with the context of the first call; later calls only change its text and duration and
     * ignore their own context.
     */
    private static Toast toast;
    private static Context context;
    /**
     * 通用弹出短提示
     */
    public static void toastShortTime(Context context, String messageStr) {
        if (toast == null) {
            toast = Toast.makeText(context, messageStr, Toast.LENGTH_SHORT);
        } else {
            toast.setText(messageStr);
            // Resets the duration each time, so the reused toast always shows as short.
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 通用弹出短提示
     */
    public static void toastShortTime(Context context, int resId) {
        if (toast == null) {
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 等待弹窗
     */
    public static void toastDialog(Context context, String msg) {
        ToastDialog.createLoadingDialog(context,msg);
    }
}
