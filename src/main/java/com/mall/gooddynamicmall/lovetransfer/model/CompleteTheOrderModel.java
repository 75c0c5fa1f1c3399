/*
 * Data layer with one request: order details, returned as a Retrofit Call that does nothing until
 * enqueued. CompleteTheOrderPresenter calls stopRequest when its view is destroyed.
 */
package com.mall.gooddynamicmall.lovetransfer.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface CompleteTheOrderModel  extends Model{
    void stopRequest();

    public Call<BaseResponse<OrderDetailsInfoBean>> orderDetailsInfo(String canshu);
}
