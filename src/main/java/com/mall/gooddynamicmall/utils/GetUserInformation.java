package com.mall.gooddynamicmall.utils;

import com.mall.gooddynamicmall.dp.UserInfo;

import org.litepal.crud.DataSupport;

/**
 * 获取用户信息
 */
public class GetUserInformation {

    /**
     * 读取本地保存的用户信息
     * Returns the stored user row, or null when nobody is logged in. talent (the user's talen) is
     * not needed to find it: there is only one stored user.
     */
    public static UserInfo getUserInfo(String talent) {
        return DataSupport.findFirst(UserInfo.class);
    }
}
