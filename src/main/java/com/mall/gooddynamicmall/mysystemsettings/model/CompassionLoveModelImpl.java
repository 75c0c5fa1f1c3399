/*
 * Returns the unexecuted Retrofit call for the user's published charity activity list, posting
 * JSON text as a UTF-8 body and expecting a CompassionLoveBean; stopRequest performs no work.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.mall.gooddynamicmall.mysystemsettings.date.CompassionLoveBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：爱心活动列表页面接口
 **/
public class CompassionLoveModelImpl implements CompassionLoveModel {
    @Override
    public Call<BaseResponse<CompassionLoveBean>> getCompassionLoveInfoList(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getCompassionLoveInfoList(body);
    }

    @Override
    public void stopRequest() {

    }
}
