/*
 * Backs the "my" page with two request builders: a membership request that returns only common
 * BaseEntity fields, and a user-information fetch. Each creates a new Retrofit via
 * UtilMethod.InitRetrofit, wraps the caller's JSON string as a UTF-8 JSON body, and returns the
 * APIInterfaceBase Call unsent for the caller to execute or enqueue.
 */
package com.mall.gooddynamicmall.homemaininterface.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.base.UserInformationBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：首页我的页面接口
 **/
public class HomePageMyFramentModelImpl implements HomePageMyFramentModel {
    /**
     * Only BaseEntity comes back, so no membership details are returned by this call.
     */
    @Override
    public Call<BaseResponse<BaseEntity>> getMemberMembership(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getMemberMembership(body);
    }

    /**
     * This calls the same interface method as
     * HomePageExerciseFragmentModelImpl.getUserInformationBean, so both pages parse the same
     * UserInformationBean.
     */
    @Override
    public Call<BaseResponse<UserInformationBean>> getUserInformationBean(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getUserInformationBean(body);
    }

    /**
     * No Call is kept here, so this has no effect; cancelling goes through the returned Call.
     */
    @Override
    public void stopRequest() {

    }
}
