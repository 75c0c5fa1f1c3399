/*
 * Screen contract with a single callback that gives the view a UserInfo.
 */
package com.mall.gooddynamicmall.homemaininterface.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.dp.UserInfo;

public interface HomePageMyFramentView extends View {

    void setUseInfo(UserInfo useInfo);

}
