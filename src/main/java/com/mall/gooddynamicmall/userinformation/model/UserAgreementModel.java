/*
 * Returns a Retrofit Call for the registration agreement, built from one String and yielding a
 * BaseEntity, with stopRequest declared alongside it.
 */
package com.mall.gooddynamicmall.userinformation.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface UserAgreementModel extends Model {
    Call<BaseResponse<BaseEntity>>
    getUserRegisterAgreement(String s);

    void stopRequest();
}
