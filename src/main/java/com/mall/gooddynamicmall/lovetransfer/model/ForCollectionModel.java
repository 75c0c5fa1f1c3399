/*
 * Data layer for the collection screen. It can fetch order details, submit them, or cancel a trade
 * by id, and each comes back as an unsent Retrofit Call. ForCollectionPresenter enqueues these
 * Calls and calls stopRequest on view destruction.
 */
package com.mall.gooddynamicmall.lovetransfer.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface ForCollectionModel  extends Model{
    void stopRequest();
    public Call<BaseResponse<OrderDetailsInfoBean>> orderDetailsInfo(String canshu);
    public Call<BaseResponse<BaseEntity>> submitOrderDetailsInfo(String canshu);
    Call<BaseResponse<BaseEntity>> getTradePostCancel(String tradeId);
}
