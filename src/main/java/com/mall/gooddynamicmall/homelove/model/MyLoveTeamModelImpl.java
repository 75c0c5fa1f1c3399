/*
 * Builds the request for the love home detail screen and uses CreateTeamInfoBean from the movement
 * package as its reply type. The text goes out as a JSON body and the Call is returned unstarted.
 */
package com.mall.gooddynamicmall.homelove.model;

import com.mall.gooddynamicmall.movement.date.CreateTeamInfoBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：爱心之家详情页面接口
 **/
public class MyLoveTeamModelImpl implements MyLoveTeamModel {
    @Override
    public Call<BaseResponse<CreateTeamInfoBean>> getCreateTeamInfo(String token) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        // token here is the full body text and is sent unchanged as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),token);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<CreateTeamInfoBean>> call = apiInterface.getCreateTeamInfo(body);
        return call;
    }

    /**
     * Empty, since the Call goes back to the caller and is not kept.
     */
    @Override
    public void stopRequest() {

    }
}
