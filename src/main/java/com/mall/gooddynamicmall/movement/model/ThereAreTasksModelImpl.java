/*
 * Returns the unexecuted Retrofit call for the task circle page, posting the given JSON text as a
 * UTF-8 body and expecting a TheGeneralBean in a BaseResponse.
 */
package com.mall.gooddynamicmall.movement.model;

import com.mall.gooddynamicmall.movement.date.TheGeneralBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：任务圈页面接口
 **/
public class ThereAreTasksModelImpl implements ThereAreTasksModel {
    @Override
    public Call<BaseResponse<TheGeneralBean>> getTheGeneralInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getTheGeneralInfo(body);
    }

    @Override
    public void stopRequest() {

    }
}
