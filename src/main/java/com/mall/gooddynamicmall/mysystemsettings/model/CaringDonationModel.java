/*
 * Data-layer contract returning a Retrofit call for the caring-donation release list, built from
 * one string payload.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.mysystemsettings.date.CaringDonationReleaseListBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据；
public interface CaringDonationModel extends Model {
    //关爱捐赠发布列表
    Call<BaseResponse<CaringDonationReleaseListBean>> getCaringDonationReleaseList(String data);
    /**
     * CaringDonationPresenter calls this when its view is destroyed.
     */
    void stopRequest();
}
