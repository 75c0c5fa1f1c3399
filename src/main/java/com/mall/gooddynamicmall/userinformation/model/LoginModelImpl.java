/*
 * Builds the login screen's three requests: loginsUser, whose reply is a LoginEntity;
 * uploadPositioning; and getUserInformationBean, whose reply is a UserInformationBean. Each wraps
 * caller-supplied JSON text as a UTF-8 application/json body and returns the APIInterfaceBase Call
 * unsent. No state is shared, so the caller sets the order of requests.
 */
package com.mall.gooddynamicmall.userinformation.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.base.UserInformationBean;
import com.mall.gooddynamicmall.userinformation.date.LoginEntity;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：登录界面接口
 **/
public class LoginModelImpl implements LoginModel {
    /**
     * SecondaryLogonModelImpl extends this class without overriding anything, so changes to these
     * methods also change the re-login screen's requests.
     */
    @Override
    public Call<BaseResponse<LoginEntity>> loginsUser(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.loginsUser(body);
    }

    @Override
    public Call<BaseResponse<BaseEntity>> uploadPositioning(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.uploadPositioning(body);
    }

    @Override
    public Call<BaseResponse<UserInformationBean>> getUserInformationBean(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getUserInformationBean(body);
    }

    @Override
    public void stopRequest() {

    }
}
