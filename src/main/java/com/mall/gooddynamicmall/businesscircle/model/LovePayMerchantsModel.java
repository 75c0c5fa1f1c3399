/*
 * Declares the two merchant transfer calls. submitPayLoveInfo returns a PayLoveInfoBean, and
 * submitPayLoveInfoPay returns only a status and message; each takes a JSON string.
 */
package com.mall.gooddynamicmall.businesscircle.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.PayLoveInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface LovePayMerchantsModel extends Model {

    /**
     * Teardown hook, matching the stopRequest that the other presenters call from onViewDestroy.
     */
    void stopRequest();

    //给商家转取积分时提交获取的数据
    Call<BaseResponse<PayLoveInfoBean>> submitPayLoveInfo(String json);

    //给商家转取积分时候 提交转账的金额
    Call<BaseResponse<BaseEntity>> submitPayLoveInfoPay(String json);

}
