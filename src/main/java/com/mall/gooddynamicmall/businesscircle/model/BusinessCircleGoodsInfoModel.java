/*
 * Declares the two Retrofit calls that BusinessCircleGoodsInfoPresenter makes. Each takes its
 * request as a JSON string and returns a Call that the presenter enqueues.
 */
package com.mall.gooddynamicmall.businesscircle.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.businesscircle.date.PlaceTheOrderBean;
import com.mall.gooddynamicmall.businesscircle.date.ShopTradingDetailBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface BusinessCircleGoodsInfoModel extends Model {

    /**
     * 获取交易详情
     */
    Call<BaseResponse<ShopTradingDetailBean>> getTradingDetailInfo(String json);

    /**
     * 下单
     */
    Call<BaseResponse<PlaceTheOrderBean>> placeTheOrder(String json);

    /**
     * Called from the presenter's onViewDestroy once the view is gone.
     */
    void stopRequest();

}
