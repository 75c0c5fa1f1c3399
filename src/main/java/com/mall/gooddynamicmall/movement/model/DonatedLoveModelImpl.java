/*
 * Builds Retrofit calls for the donation screen: loading the payment details as
 * DonationDonationPayBean, and submitting the donation. Each method turns its JSON string into a
 * UTF-8 application/json body and returns the Call without running it. The two share no state.
 */
package com.mall.gooddynamicmall.movement.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.DonationDonationPayBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：慈善动态捐赠接口
 **/
public class DonatedLoveModelImpl implements DonatedLoveModel {
    @Override
    public Call<BaseResponse<DonationDonationPayBean>> getDonationDonationPayInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getDonationDonationPayInfo(body);
    }

    /**
     * The submit reply is BaseResponse<BaseEntity>. Only the response wrapper tells the caller
     * whether the donation went through.
     */
    @Override
    public Call<BaseResponse<BaseEntity>> submitDonationDonationPayInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.submitDonationDonationPayInfo(body);
    }

    @Override
    public void stopRequest() {

    }
}
