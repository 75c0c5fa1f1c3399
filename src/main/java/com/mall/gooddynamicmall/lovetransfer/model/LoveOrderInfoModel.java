/*
 * Data layer pairing an order-details fetch with an order-details submission, each built as an
 * unsent Retrofit Call. A stopRequest hook is provided for teardown.
 */
package com.mall.gooddynamicmall.lovetransfer.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface LoveOrderInfoModel extends Model  {
    void stopRequest();
    public Call<BaseResponse<OrderDetailsInfoBean>> orderDetailsInfo(String canshu);
    public Call<BaseResponse<BaseEntity>> submitOrderDetailsInfo(String canshu);
}
