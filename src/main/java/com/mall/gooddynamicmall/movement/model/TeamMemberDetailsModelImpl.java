/*
 * Builds an unsent Retrofit call for team member data. The JSON string is wrapped as a UTF-8 JSON
 * request body, and the int chooses the endpoint.
 */
package com.mall.gooddynamicmall.movement.model;

import com.mall.gooddynamicmall.movement.date.TeamMemberBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：队伍成员接口
 **/
public class TeamMemberDetailsModelImpl implements TeamMemberDetailsModel {
    @Override
    public Call<BaseResponse<TeamMemberBean>> getTeamMemberInfo(String info,int num) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<TeamMemberBean>> call;
        // Only 1 selects the member detail endpoint, unlike the love screen's mapping. Any other
        // value, such as 0 or 2, goes to the team list endpoint, and both endpoints return
        // TeamMemberBean.
        if (num==1){
            call = apiInterface.getTeamMemberInfo(body);
        }else {
            call = apiInterface.getLoveMyTeamInfoList(body);
        }
        return call;
    }

    @Override
    public void stopRequest() {

    }
}
