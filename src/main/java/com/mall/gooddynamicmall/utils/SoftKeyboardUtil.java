package com.mall.gooddynamicmall.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * 软键盘工具类
 */
public class SoftKeyboardUtil {

    /**
     * 隐藏软键盘
     * The keyboard is hidden for the window of each given view, and the views lose focus.
     */
    public static void hideSoftKeyboard(Context context, List<View> viewList) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : viewList) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            view.clearFocus();
        }
    }
}
