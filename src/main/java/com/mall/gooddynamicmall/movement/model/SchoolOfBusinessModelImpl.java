/*
 * Prepares the request for the business-school announcement data: the JSON string becomes a UTF-8
 * application/json body, and the unexecuted Call for a SchoolBusinessBean reply is returned to the
 * caller.
 */
package com.mall.gooddynamicmall.movement.model;

import com.mall.gooddynamicmall.movement.date.SchoolBusinessBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：动态公告（商学院）页面接口
 **/
public class SchoolOfBusinessModelImpl implements SchoolOfBusinessModel {
    @Override
    public Call<BaseResponse<SchoolBusinessBean>> getSchoolBusinessInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        // The string is sent unchanged; nothing here checks that it is valid JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getSchoolBusinessInfo(body);
    }

    @Override
    public void stopRequest() {

    }
}
