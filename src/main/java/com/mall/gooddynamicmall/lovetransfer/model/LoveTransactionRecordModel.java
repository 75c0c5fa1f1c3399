/*
 * Data layer for the transaction record list. It builds Retrofit Calls to load the trade-post log
 * list, cancel a trade, and run a trading verification, each from one string argument. stopRequest
 * handles teardown.
 */
package com.mall.gooddynamicmall.lovetransfer.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.TradePostLogListBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface LoveTransactionRecordModel  extends Model{
    void stopRequest();
    public Call<BaseResponse<TradePostLogListBean>> getTradePostLogList(String canshu);
    Call<BaseResponse<BaseEntity>> getTradePostCancel(String tradeId);
    Call<BaseResponse<BaseEntity>> tradingVerificationCcode(String tradeId);
}
