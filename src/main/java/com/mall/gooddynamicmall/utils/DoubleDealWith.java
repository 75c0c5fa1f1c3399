package com.mall.gooddynamicmall.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 小数处理
 */
public class DoubleDealWith {

    /**
     * 保留 scale 位小数（四舍五入），不用科学计数法
     * The value is taken as its shortest decimal text, so 1.0000005 with 6 gives "1.000001".
     */
    public static String getDoubleDecimal(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
