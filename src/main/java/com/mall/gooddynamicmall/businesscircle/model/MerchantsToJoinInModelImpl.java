/*
 * Builds the merchant application screen's requests. getMerchantsToJoinInInfo returns the current
 * application state as MerchantsToJoinInBean; submitOrders sends the application and gets a
 * BaseEntity reply. Neither call is run here.
 */
package com.mall.gooddynamicmall.businesscircle.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.MerchantsToJoinInBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：商家入驻申请页面接口
 **/
public class MerchantsToJoinInModelImpl implements MerchantsToJoinInModel {
    @Override
    public Call<BaseResponse<MerchantsToJoinInBean>> getMerchantsToJoinInInfo(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<MerchantsToJoinInBean>> call = apiInterface.getMerchantsToJoinInInfo(body);
        // Returned unstarted; running the same request a second time needs clone or a new call
        // from this method.
        return call;
    }

    @Override
    public Call<BaseResponse<BaseEntity>> submitOrders(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<BaseEntity>> call = apiInterface.submitOrders(body);
        return call;
    }

    /**
     * Empty, as no call is kept to cancel.
     */
    @Override
    public void stopRequest() {

    }
}
