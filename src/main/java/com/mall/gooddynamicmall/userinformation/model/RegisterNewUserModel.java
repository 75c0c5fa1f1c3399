/*
 * Registration model with two Retrofit calls, each built from one String and yielding a
 * BaseEntity: one for a verification code and one for the registration, plus stopRequest.
 */
package com.mall.gooddynamicmall.userinformation.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface RegisterNewUserModel extends Model {
    Call<BaseResponse<BaseEntity>>
    getVerifycode(String s);

    Call<BaseResponse<BaseEntity>>
    toRegister(String s);

    void stopRequest();
}
