/*
 * Wraps a JSON string as a UTF-8 application/json body and returns the unexecuted Retrofit call
 * for the charity activity detail endpoint, whose reply is a CompassionActivityDetailsBean.
 */
package com.mall.gooddynamicmall.movement.model;

import com.mall.gooddynamicmall.mysystemsettings.date.CompassionActivityDetailsBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：爱心慈善活动接口
 **/
public class LoveCompassionModelImpl implements LoveCompassionModel {
    /**
     * Uses the same service method as CompassionAddUpdateDeleteModelImpl.getCompassionLoveInfo, so
     * both parse the same reply type.
     */
    @Override
    public Call<BaseResponse<CompassionActivityDetailsBean>> getCompassionLoveInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getCompassionLoveInfo(body);
    }
}
