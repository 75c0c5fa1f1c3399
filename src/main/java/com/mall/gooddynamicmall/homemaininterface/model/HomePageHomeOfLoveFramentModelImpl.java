/*
 * Backs the home-of-love page with two request builders: fetching the user's team as a
 * MyTeamInfoBean and leaving the team. Each one creates a Retrofit instance via
 * UtilMethod.InitRetrofit, wraps the JSON string as a UTF-8 JSON body and returns an
 * APIInterfaceBase Call that is not yet sent.
 */
package com.mall.gooddynamicmall.homemaininterface.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.MyTeamInfoBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：首页爱心之家页面接口
 **/
public class HomePageHomeOfLoveFramentModelImpl implements HomePageHomeOfLoveFramentModel {
    /**
     * The response type comes from the movement package, so the team data shares its bean with
     * that module.
     */
    @Override
    public Call<BaseResponse<MyTeamInfoBean>> getLoveMyTeamInfo(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getLoveMyTeamInfo(body);
    }

    /**
     * Leaving returns only the common BaseEntity fields, so success or failure has to be read from
     * those.
     */
    @Override
    public Call<BaseResponse<BaseEntity>> exitTeam(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.exitTeam(body);
    }

    /**
     * No Call is kept here, so there is nothing to cancel; callers stop requests through their
     * Call.
     */
    @Override
    public void stopRequest() {

    }
}
