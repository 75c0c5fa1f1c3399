/*
 * Builds the Retrofit call that creates a team. The caller's JSON string is sent as a UTF-8
 * application/json body, and the unexecuted Call to APIInterfaceBase.createTeam is returned. The
 * reply type is BaseResponse<BaseEntity>.
 */
package com.mall.gooddynamicmall.movement.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：添加队伍接口
 **/
public class AddTeamCharityModelImpl implements AddTeamCharityModel {
    @Override
    public Call<BaseResponse<BaseEntity>> createTeam(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.createTeam(body);
    }

    /**
     * Nothing is kept here to stop. Cancel the returned Call instead.
     */
    @Override
    public void stopRequest() {

    }
}
