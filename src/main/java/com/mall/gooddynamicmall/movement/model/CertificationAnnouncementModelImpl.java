/*
 * Builds the Retrofit call for the announcement and invitation list. The caller's JSON string,
 * which selects the list kind through its own fields, is sent as a UTF-8 application/json body.
 * The Call to APIInterfaceBase.getCertificationAnnouncementInfo is returned without being
 * executed, and it resolves to CertificationAnnouncementInfo.
 */
package com.mall.gooddynamicmall.movement.model;

import com.mall.gooddynamicmall.movement.date.CertificationAnnouncementInfo;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：认证公告接口
 **/
public class CertificationAnnouncementModelImpl implements CertificationAnnouncementModel {
    @Override
    public Call<BaseResponse<CertificationAnnouncementInfo>> getCertificationAnnouncementInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getCertificationAnnouncementInfo(body);
    }

    @Override
    public void stopRequest() {

    }
}
