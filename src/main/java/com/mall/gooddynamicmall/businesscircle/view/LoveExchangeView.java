package com.mall.gooddynamicmall.businesscircle.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.businesscircle.date.UserLevelInfoBean;

/**
 * 功能： 爱心兑换购物车
 */
public interface LoveExchangeView extends View {
    //爱心兑换成功！
    void successfulTrading();
    //请重新登录。
    void loginAgain();
    //获取用户信息
    void setUserLeveInfo(UserLevelInfoBean bean);
}
