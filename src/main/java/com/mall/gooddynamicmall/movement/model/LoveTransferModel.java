package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.DonationDonationPayBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：爱心转帐
 **/
public interface LoveTransferModel extends Model {
    /*随机*/
    Call<BaseResponse<BaseEntity>> getRandomString(String info);
    /*是否身份认证*/
    Call<BaseResponse<DonationDonationPayBean>> getDonationDonationPayInfo(String info);
    /*爱心转帐*/
    Call<BaseResponse<BaseEntity>> submitLove(String info);
    /**
     * 停止请求
     */
    void stopRequest();
}
