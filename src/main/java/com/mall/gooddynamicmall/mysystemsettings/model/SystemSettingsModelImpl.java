/*
 * Builds the log-out request for the security settings screen: the caller's JSON text is wrapped
 * as a UTF-8 JSON body, and the APIInterfaceBase logOut Call is returned unsent with a BaseEntity
 * reply.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：安全设置页面接口
 **/
public class SystemSettingsModelImpl implements SystemSettingsModel {
    @Override
    public Call<BaseResponse<BaseEntity>> logOut(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        // Nothing is sent until the caller executes or enqueues this Call.
        return apiInterface.logOut(body);
    }

    @Override
    public void stopRequest() {

    }
}
