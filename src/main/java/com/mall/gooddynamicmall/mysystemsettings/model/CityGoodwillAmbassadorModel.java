/*
 * Data-layer contract for the city ambassador screen: one Retrofit call reads the privilege
 * information, and another submits it and yields only a generic BaseEntity result.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.date.CityGoodwillAmbassadorBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据；
public interface CityGoodwillAmbassadorModel extends Model {
    //获取城市大使特权信息
    Call<BaseResponse<CityGoodwillAmbassadorBean>> getCityGoodwillAmbassador(String data);
    //提交城市大使特权信息
    Call<BaseResponse<BaseEntity>> citySubmitted(String data);
    /**
     * Called from CityGoodwillAmbassadorPresenter.onViewDestroy when a model exists.
     */
    void stopRequest();
}
