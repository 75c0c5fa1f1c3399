package com.mall.gooddynamicmall.utils;

import android.content.Context;

/**
 * dp 与 px 转换
 */
public class DipPx {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
