/*
 * Callback that hands a loaded UserInfo to the membership screen.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.dp.UserInfo;

public interface MembershipView extends View {
    void setUseInfo(UserInfo userInfo);
}
