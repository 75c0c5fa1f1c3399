package com.mall.gooddynamicmall.businesscircle.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.businesscircle.date.PayLoveInfoBean;

/**
 * 功能：爱心兑换商家 确认付款
 */
public interface LovePayMerchantsView extends View{
    //该订单付款支付
    void setsubmitPayLoveInfoPay(String info);
    //兑换付款信息详情
    void  setPayLoveInfoBean(PayLoveInfoBean bean);
}
