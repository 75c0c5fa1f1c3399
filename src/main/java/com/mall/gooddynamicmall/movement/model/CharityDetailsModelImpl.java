/*
 * Builds the Retrofit call for one team's details. The caller's JSON string is sent as a UTF-8
 * application/json body, and the unexecuted Call to APIInterfaceBase.getCreateTeamInfo is
 * returned, resolving to CreateTeamInfoBean.
 */
package com.mall.gooddynamicmall.movement.model;

import com.mall.gooddynamicmall.movement.date.CreateTeamInfoBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：队伍详情接口
 **/
public class CharityDetailsModelImpl implements CharityDetailsModel {
    @Override
    public Call<BaseResponse<CreateTeamInfoBean>> getCreateTeamInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getCreateTeamInfo(body);
    }

    @Override
    public void stopRequest() {

    }
}
