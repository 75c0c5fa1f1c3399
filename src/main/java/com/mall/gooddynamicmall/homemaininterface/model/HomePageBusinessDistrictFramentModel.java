/*
 * Model contract for the business district page. getTradingArea and getTradingAreaPost each take a
 * JSON string and return a Retrofit Call for a ShopTradingAreaBean, which the caller executes or
 * enqueues; stopRequest sits alongside them.
 */
package com.mall.gooddynamicmall.homemaininterface.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.homemaininterface.date.ShopTradingAreaBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface HomePageBusinessDistrictFramentModel extends Model {
    void stopRequest();


    Call<BaseResponse<ShopTradingAreaBean>> getTradingArea(String json);

    Call<BaseResponse<ShopTradingAreaBean>> getTradingAreaPost(String json);

}
