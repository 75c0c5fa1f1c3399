/*
 * Declares two Retrofit calls, each built from one String and yielding a BaseEntity: one for a
 * forgotten pay password and one for a verification code, plus stopRequest.
 */
package com.mall.gooddynamicmall.userinformation.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface FindPasswordModel extends Model {
    Call<BaseResponse<BaseEntity>>
    userForgetPayPassword(String s);

    void stopRequest();

    Call<BaseResponse<BaseEntity>> getVerifycode(String format);
}
