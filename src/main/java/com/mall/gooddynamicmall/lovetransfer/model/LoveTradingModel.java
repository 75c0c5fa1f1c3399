/*
 * Data layer for the trading screen. It builds unsent Retrofit Calls for a member-level lookup,
 * trade info and a trade-post submission, each keyed by a single string. stopRequest serves as the
 * teardown hook.
 */
package com.mall.gooddynamicmall.lovetransfer.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.MemLevelBean;
import com.mall.gooddynamicmall.lovetransfer.date.TradeBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface LoveTradingModel  extends Model {
    void stopRequest();
    Call<BaseResponse<MemLevelBean>> getMemLevel(String tradeId);
    Call<BaseResponse<TradeBean>> getTradeInfo(String tradeId);
    Call<BaseResponse<BaseEntity>> submitTradeTradePost(String tradeId);
}
