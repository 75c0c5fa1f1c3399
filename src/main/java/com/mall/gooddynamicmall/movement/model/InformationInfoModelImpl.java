/*
 * Builds the Retrofit call for one information item's detail. The caller's JSON string, typically
 * carrying an id from a ConsultingInfo row, is sent as a UTF-8 application/json body. The Call to
 * APIInterfaceBase.getInformationInfo is returned unexecuted and resolves to AdvisoryDetailsBean.
 */
package com.mall.gooddynamicmall.movement.model;

import com.mall.gooddynamicmall.movement.date.AdvisoryDetailsBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：咨询详情接口
 **/
public class InformationInfoModelImpl implements InformationInfoModel {
    @Override
    public Call<BaseResponse<AdvisoryDetailsBean>> getInformationInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getInformationInfo(body);
    }

    @Override
    public void stopRequest() {

    }
}
