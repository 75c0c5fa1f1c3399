package com.mall.gooddynamicmall.businesscircle.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.businesscircle.date.SubmitPayCashBean;

/**
 * 功能：爱心兑换现金商家收款视图
 */
public interface CashPaymentsMarchantsView extends View{
    //提交支付信息回调
    void submitPayCashPay(String info);
    //爱心兑换现金商家付款信息回调
    void setSubmitPayCashBean(SubmitPayCashBean bcb);
}
