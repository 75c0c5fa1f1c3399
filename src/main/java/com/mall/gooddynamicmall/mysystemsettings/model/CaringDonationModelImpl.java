/*
 * Builds the request for the list of published charity donations: the JSON string goes out as a
 * UTF-8 application/json body, and the unexecuted Call expects a CaringDonationReleaseListBean.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.mall.gooddynamicmall.mysystemsettings.date.CaringDonationReleaseListBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：爱心捐赠列表页面接口
 **/
public class CaringDonationModelImpl implements CaringDonationModel {
    @Override
    public Call<BaseResponse<CaringDonationReleaseListBean>> getCaringDonationReleaseList(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getCaringDonationReleaseList(body);
    }

    @Override
    public void stopRequest() {

    }
}
