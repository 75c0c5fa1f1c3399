package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.DonationDonationPayBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：慈善动态捐赠接口
 **/
public interface DonatedLoveModel extends Model {
    /*捐出爱心*/
    Call<BaseResponse<DonationDonationPayBean>> getDonationDonationPayInfo(String info);
    /*捐出爱心*/
    Call<BaseResponse<BaseEntity>> submitDonationDonationPayInfo(String info);
    /**
     * 停止请求
     */
    void stopRequest();
}
