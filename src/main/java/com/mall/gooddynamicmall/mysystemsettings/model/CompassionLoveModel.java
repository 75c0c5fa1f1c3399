/*
 * Data-layer contract returning a Retrofit call for the compassion activity list, built from one
 * string payload.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.mysystemsettings.date.CompassionLoveBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据；
public interface CompassionLoveModel extends Model {
    //获取大爱活动列表
    Call<BaseResponse<CompassionLoveBean>> getCompassionLoveInfoList(String data);
    /**
     * Same teardown hook that the presenters here call from onViewDestroy.
     */
    void stopRequest();
}
