/*
 * Builds Retrofit calls for the team screen: fetching the team list and sending dissolutionQuit.
 * Each method wraps its JSON string as a UTF-8 application/json body and returns an unexecuted
 * Call. The list reply is a MyTeamInfoBean, while dissolutionQuit returns only the generic
 * BaseEntity payload.
 */
package com.mall.gooddynamicmall.movement.model;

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
 * description：我的队伍接口
 **/
public class CharityModelImpl implements CharityModel {
    @Override
    public Call<BaseResponse<MyTeamInfoBean>> getMyTeamInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getMyTeamInfo(body);
    }

    /**
     * The same call serves both dissolving and quitting. The caller's JSON decides which one
     * happens, because nothing here distinguishes them.
     */
    @Override
    public Call<BaseResponse<BaseEntity>> dissolutionQuit(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.dissolutionQuit(body);
    }

    @Override
    public void stopRequest() {

    }
}
