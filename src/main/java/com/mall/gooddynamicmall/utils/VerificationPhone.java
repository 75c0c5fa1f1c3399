/*
 * Checks a text against the mainland mobile pattern, with null never matching.
 */
package com.mall.gooddynamicmall.utils;

import java.util.regex.Pattern;

/**
 * 手机号码验证
 */
public class VerificationPhone {

    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 大陆手机号码：11 位，1 开头，第二位 3-9
     */
    public static boolean isChinaPhoneLegal(String phone) {
        // E.g. "13000000000" matches; "12000000000" fails on its second digit.
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }
}
