/*
 * Data layer declaring the same three Retrofit Calls as LoveAreBuyingModel: trade info, verify
 * code and trade-post submission. Here the teardown method is spelled stopRequest.
 */
package com.mall.gooddynamicmall.lovetransfer.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.TradeBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface  SellLoveModel  extends Model {
    void stopRequest();
    public Call<BaseResponse<TradeBean>> getTradeInfo(String tradeId);
    public Call<BaseResponse<BaseEntity>> getVerifycode(String phone);

    public Call<BaseResponse<BaseEntity>> submitTradeTradePost(String txpassword);
}
