package com.mall.gooddynamicmall.businesscircle.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.businesscircle.date.TradingExBean;
import com.mall.gooddynamicmall.businesscircle.date.WeChatPayBean;

/**
 * 爱心兑换视图
 */
public interface CashConversionView extends View {
    //爱心兑换信息
    void getShopTradingEx(TradingExBean tradingEx);
    //商家兑换爱心积分 支付宝下单回调
    void getBusinessOrderInfo(String info);
    //商家爱心积分兑换现金 微信支付信息回调
    void getWeChatPayBean(WeChatPayBean payBean);
    //商家兑换现金支付爱心积分
    void palyCashPurchase(String info);
}
