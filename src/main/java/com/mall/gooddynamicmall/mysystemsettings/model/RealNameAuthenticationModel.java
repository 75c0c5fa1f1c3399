/*
 * Data-layer contract for real-name authentication that exposes five Retrofit calls. Three read
 * typed beans: payment information, existing certification information, and whether real-name
 * status exists. The two submission calls return a generic BaseEntity. Each call takes one string
 * payload, so the caller supplies the whole request as a string.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.date.CertificationInfoBean;
import com.mall.gooddynamicmall.mysystemsettings.date.HaveRealNameBean;
import com.mall.gooddynamicmall.mysystemsettings.date.RealPeopleCertificationBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据
public interface RealNameAuthenticationModel extends Model {
    //获取支付信息
    Call<BaseResponse<RealPeopleCertificationBean>> getThePaymentInformation(String data);
    //获取实名认证的信息
    Call<BaseResponse<CertificationInfoBean>> getRealPeopleCertificationBean(String data);
    //提交实名认证的信息
    Call<BaseResponse<BaseEntity>> successfullyRealPeopleCertification(String data);

    //判断是否实名认证
    Call<BaseResponse<HaveRealNameBean>> getHaveRealNameInfo(String data);
    //提交实名认证信息接口
    Call<BaseResponse<BaseEntity>> getAccessInformationAuthentication(String data);
    /**
     * Teardown hook; unlike the calls above, it takes no payload and returns nothing.
     */
    void stopRequest();
}
