/*
 * Backs the registration screen with two requests, getVerifycode and toRegister. Each is made from
 * caller-supplied JSON text sent as a UTF-8 application/json body and returned as an unsent
 * APIInterfaceBase Call with a BaseEntity reply. The two share nothing here, so sequencing them is
 * the caller's job.
 */
package com.mall.gooddynamicmall.userinformation.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：注册界面接口
 **/
public class RegisterNewUserModelImpel implements RegisterNewUserModel {
    @Override
    public Call<BaseResponse<BaseEntity>> getVerifycode(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        // This is the same interface method the find-password and unbind models use; only the JSON
        // the caller passes differs.
        return apiInterface.getVerifycode(body);
    }

    @Override
    public Call<BaseResponse<BaseEntity>> toRegister(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.toRegister(body);
    }

    @Override
    public void stopRequest() {

    }
}
