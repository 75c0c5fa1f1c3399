/*
 * Builds the login-password change request: the caller's JSON text is wrapped as a UTF-8
 * application/json body, and the updateUserPassword Call from APIInterfaceBase is returned unsent
 * with a BaseEntity reply.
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
 * description：修改登录密码接口
 **/
public class ChangeLoginPasswordModelImpl implements ChangeLoginPasswordModel {
    @Override
    public Call<BaseResponse<BaseEntity>> updateUserPassword(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.updateUserPassword(body);
    }

    /**
     * No Call is kept, so there is nothing here to cancel; the caller owns the returned Call.
     */
    @Override
    public void stopRequest() {

    }
}
