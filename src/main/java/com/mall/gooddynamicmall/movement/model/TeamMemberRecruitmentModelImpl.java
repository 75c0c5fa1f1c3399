/*
 * Builds Retrofit calls for the member recruitment screen's two code endpoints: getCodeInfo and
 * getCodeGenerated each post JSON text and expect a BaseEntity reply. No request is sent until the
 * caller runs the returned Call, and stopRequest has an empty body.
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
 * description：队伍成员管理-招募成员接口
 **/
public class TeamMemberRecruitmentModelImpl implements TeamMemberRecruitmentModel {
    @Override
    public Call<BaseResponse<BaseEntity>> getCodeInfo(String info) {
        // Every call makes its own Retrofit instance and proxy, so the two methods share nothing
        // beyond the service interface.
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getCodeInfo(body);
    }

    @Override
    public Call<BaseResponse<BaseEntity>> getCodeGenerated(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getCodeGenerated(body);
    }

    @Override
    public void stopRequest() {

    }
}
