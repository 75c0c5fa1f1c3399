/*
 * Declares the calls for loading MerchantsToJoinInBean data and for submitting an order, both
 * taking JSON strings and returning Retrofit Calls.
 */
package com.mall.gooddynamicmall.businesscircle.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.MerchantsToJoinInBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface MerchantsToJoinInModel extends Model {

    //获取加入商家的商品数据
    Call<BaseResponse<MerchantsToJoinInBean>> getMerchantsToJoinInInfo(String json);

    /**
     * Teardown hook for the presenter that uses this model.
     */
    void stopRequest();

    //提交获取到的数据
    Call<BaseResponse<BaseEntity>> submitOrders(String json);

}
