/*
 * Data layer for the complaint screen, with order-detail fetch and submit requests. Each method
 * returns an unsent Retrofit Call that the caller must enqueue. ComplaintSellingPresenter calls
 * stopRequest from its onViewDestroy.
 */
package com.mall.gooddynamicmall.lovetransfer.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface  ComplaintSellingModel extends Model {
    void stopRequest();

    public Call<BaseResponse<OrderDetailsInfoBean>> orderDetailsInfo(String canshu);
    public Call<BaseResponse<BaseEntity>> submitOrderDetailsInfo(String canshu);
}
