/*
 * Serves the love-donation publish and edit screen with two Retrofit requests built from
 * caller-supplied JSON text. getGivingDetailsInfo's reply is a GivingDetailsInfoBean, and
 * releaseCaringDonationLoveInfo's reply is a BaseEntity. Both return the Call unsent and share no
 * state.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.GivingDetailsInfoBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：爱心捐赠发布编辑页面接口
 **/
public class ReleaseCaringDonationModelImpl implements ReleaseCaringDonationModel {
    @Override
    public Call<BaseResponse<GivingDetailsInfoBean>> getGivingDetailsInfo(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        // The reply type comes from the movement package rather than from mysystemsettings.
        return apiInterface.getGivingDetailsInfo(body);
    }

    @Override
    public Call<BaseResponse<BaseEntity>> releaseCaringDonationLoveInfo(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        // Sent as a separate request; nothing here links it to an earlier details fetch.
        return apiInterface.releaseCaringDonationLoveInfo(body);
    }

    @Override
    public void stopRequest() {

    }
}
