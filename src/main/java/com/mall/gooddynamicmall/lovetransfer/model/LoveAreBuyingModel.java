/*
 * Declares three Retrofit Calls: trade info by id, a verify-code request for a phone string, and a
 * trade-post submission. It also declares the stopRequst teardown hook. No request runs until the
 * caller executes or enqueues the returned Call.
 */
package com.mall.gooddynamicmall.lovetransfer.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.TradeBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface LoveAreBuyingModel  extends Model{
    void stopRequst();
    public Call<BaseResponse<TradeBean>> getTradeInfo(String tradeId);
    public Call<BaseResponse<BaseEntity>> getVerifycode(String phone);

    public Call<BaseResponse<BaseEntity>> submitTradeTradePost(String txpassword);
}
