/*
 * Builds the Retrofit call for donation details. The caller's JSON string is sent as a UTF-8
 * application/json body, and the unexecuted Call to APIInterfaceBase.getGivingDetailsInfo is
 * returned, resolving to GivingDetailsInfoBean.
 */
package com.mall.gooddynamicmall.movement.model;

import com.mall.gooddynamicmall.movement.date.GivingDetailsInfoBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：详情捐赠接口
 **/
public class GivingDetailsInfoModelImpl implements GivingDetailsInfoModel {
    @Override
    public Call<BaseResponse<GivingDetailsInfoBean>> getGivingDetailsInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getGivingDetailsInfo(body);
    }

    @Override
    public void stopRequest() {

    }
}
