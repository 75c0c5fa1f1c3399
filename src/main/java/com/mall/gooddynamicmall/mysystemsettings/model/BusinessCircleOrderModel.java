/*
 * Data-layer contract that returns a Retrofit call for the business-circle order list, built from
 * a single string payload.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.mysystemsettings.date.BusinessCircleOrderListBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据；
public interface BusinessCircleOrderModel extends Model {
    //获取商家圈订单列表
    Call<BaseResponse<BusinessCircleOrderListBean>> getBusinessCircleOrderList(String data);
    /**
     * BusinessCircleOrderPresenter calls it from onViewDestroy when a model is attached.
     */
    void stopRequest();
}
