/*
 * Builds the single request that creates a love team: the given text is sent as a JSON body, and
 * the unstarted Call yields a plain BaseEntity result.
 */
package com.mall.gooddynamicmall.homelove.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：创建组队页面接口
 **/
public class AddLoveTeamModelImpl implements AddLoveTeamModel {
    @Override
    public Call<BaseResponse<BaseEntity>> addTeamInfo(String token) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        // Despite its name, token is the whole request body, so the caller must pass JSON text,
        // not a bare token.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),token);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<BaseEntity>> call = apiInterface.addTeamInfo(body);
        return call;
    }

    @Override
    public void stopRequest() {

    }
}
