/*
 * Turns the caller's JSON text into a UTF-8 JSON body and returns the unsent Retrofit Call for the
 * team-information request, whose reply is read as a MemberMyteamInfoBean.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.mall.gooddynamicmall.mysystemsettings.date.MemberMyteamInfoBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：我的团队页面接口
 **/
public class MyTeamInformationModelImpl implements MyTeamInformationModel {
    @Override
    public Call<BaseResponse<MemberMyteamInfoBean>> getMemberMyteamInfo(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        // OkHttp encodes the string in the utf-8 charset named here, and a null string cannot be
        // encoded.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getMemberMyteamInfo(body);
    }

    @Override
    public void stopRequest() {

    }
}
