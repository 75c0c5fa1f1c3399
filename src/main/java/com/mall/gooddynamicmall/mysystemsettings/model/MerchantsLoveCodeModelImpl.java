/*
 * Builds the three requests behind the payment love-code screen: getUserPaymentCode,
 * getRandomString and merchantsLove. Each method takes JSON text from the caller, wraps it as a
 * UTF-8 application/json body and returns the matching APIInterfaceBase Call unsent, typed to a
 * plain BaseEntity. The methods keep no fields, so they can be called in any order or more than
 * once.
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
 * description：收款爱心码页面接口
 **/
public class MerchantsLoveCodeModelImpl implements MerchantsLoveCodeModel {
    @Override
    public Call<BaseResponse<BaseEntity>> getUserPaymentCode(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        // The text is only encoded, not parsed, so malformed JSON goes to the server as it is.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getUserPaymentCode(body);
    }

    @Override
    public Call<BaseResponse<BaseEntity>> getRandomString(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getRandomString(body);
    }

    @Override
    public Call<BaseResponse<BaseEntity>> merchantsLove(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.merchantsLove(body);
    }
}
