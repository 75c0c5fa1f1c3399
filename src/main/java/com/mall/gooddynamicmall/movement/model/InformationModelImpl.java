/*
 * Turns JSON request text into Retrofit calls for two endpoints of the shared APIInterfaceBase
 * service, each answering with a ConsultingInfoBean wrapped in BaseResponse. Nothing is sent here:
 * each method returns an unexecuted Call that the caller must execute or enqueue, and may cancel.
 */
package com.mall.gooddynamicmall.movement.model;

import com.mall.gooddynamicmall.movement.date.ConsultingInfoBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：动态咨询列表接口
 **/
public class InformationModelImpl implements InformationModel {
    /**
     * Nothing is cached between calls, so each request gets its own Retrofit instance and service
     * proxy.
     */
    @Override
    public Call<BaseResponse<ConsultingInfoBean>> getConsultingInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getConsultingInfo(body);
    }

    @Override
    public Call<BaseResponse<ConsultingInfoBean>> getPlayersShare(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getPlayersShare(body);
    }

    @Override
    public void stopRequest() {

    }
}
