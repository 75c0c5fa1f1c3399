/*
 * Declares the two calls CashPaymentsMarchantsPresenter makes. One fetches the SubmitPayCashBean
 * data and the other submits the amount, whose reply carries only a message; both take a JSON
 * string.
 */
package com.mall.gooddynamicmall.businesscircle.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.SubmitPayCashBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface CashPaymentsMarchantsModel extends Model {

    //给商家转取积分时获取银行卡数据
    Call<BaseResponse<SubmitPayCashBean>> getSubmitPayCashBean(String json);

    //给商家转取积分时候 提交转账的金额
    Call<BaseResponse<BaseEntity>> setSubmitPayCashPay(String json);

    /**
     * Called when the presenter's view is destroyed.
     */
    void stopRequest();
}
