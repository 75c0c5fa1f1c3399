/*
 * Declares the calls LoveExchangePresenter uses to read the user's level data and to submit a
 * level exchange, each built from a JSON string.
 */
package com.mall.gooddynamicmall.businesscircle.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.UserLevelInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface LoveExchangeModel extends Model {

    //    获取当前用户的爱心值等级
    Call<BaseResponse<UserLevelInfoBean>> getUserLeveInfo(String json);

    /**
     * Only the status and message of this reply are read.
     */
    Call<BaseResponse<BaseEntity>> payLevelExchange(String json);

    /**
     * LoveExchangePresenter.onViewDestroy calls this under this exact name.
     */
    void stopRquest();

}
