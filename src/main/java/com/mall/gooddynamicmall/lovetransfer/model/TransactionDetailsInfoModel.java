/*
 * Data layer for the transaction details screen. It builds unsent Retrofit Calls to fetch order
 * details, submit them, or cancel a trade by id. stopRequest handles teardown.
 */
package com.mall.gooddynamicmall.lovetransfer.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface TransactionDetailsInfoModel  extends Model {
    void stopRequest();
    public Call<BaseResponse<OrderDetailsInfoBean>> orderDetailsInfo(String canshu);
    public Call<BaseResponse<BaseEntity>> submitOrderDetailsInfo(String canshu);
    Call<BaseResponse<BaseEntity>> getTradePostCancel(String tradeId);
}
