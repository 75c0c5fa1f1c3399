/*
 * Supplies the real-name authentication screen with five requests, each built the same way: the
 * caller's JSON text becomes a UTF-8 application/json body, a proxy for APIInterfaceBase is
 * created, and the matching Call is returned for the caller to run. Only the reply type differs
 * between them. Three use RealPeopleCertificationBean, CertificationInfoBean and HaveRealNameBean,
 * and successfullyRealPeopleCertification and getAccessInformationAuthentication use plain
 * BaseEntity. No state is kept between calls, so their order is set entirely by the caller.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.date.CertificationInfoBean;
import com.mall.gooddynamicmall.mysystemsettings.date.HaveRealNameBean;
import com.mall.gooddynamicmall.mysystemsettings.date.RealPeopleCertificationBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：会员实名认证页面接口
 **/
public class RealNameAuthenticationModelImpl implements RealNameAuthenticationModel {
    /**
     * The Call type must match what APIInterfaceBase.getThePaymentInformation declares, or this
     * will not compile; here the reply is read as RealPeopleCertificationBean.
     */
    @Override
    public Call<BaseResponse<RealPeopleCertificationBean>> getThePaymentInformation(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getThePaymentInformation(body);
    }

    /**
     * The types cross over against the method above: getRealPeopleCertificationBean returns
     * CertificationInfoBean, while getThePaymentInformation returns RealPeopleCertificationBean.
     */
    @Override
    public Call<BaseResponse<CertificationInfoBean>> getRealPeopleCertificationBean(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getRealPeopleCertificationBean(body);
    }

    @Override
    public Call<BaseResponse<BaseEntity>> successfullyRealPeopleCertification(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.successfullyRealPeopleCertification(body);
    }

    @Override
    public Call<BaseResponse<HaveRealNameBean>> getHaveRealNameInfo(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getHaveRealNameInfo(body);
    }

    @Override
    public Call<BaseResponse<BaseEntity>> getAccessInformationAuthentication(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getAccessInformationAuthentication(body);
    }

    /**
     * There is nothing to cancel here, because every Call is handed straight back to the caller,
     * so cancelling one is up to whoever keeps it.
     */
    @Override
    public void stopRequest() {

    }
}
