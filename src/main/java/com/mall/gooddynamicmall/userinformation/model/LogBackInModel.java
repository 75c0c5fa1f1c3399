/*
 * Returns a Retrofit Call that yields a LoginEntity for a login built from one String, with
 * stopRequest declared alongside it.
 */
package com.mall.gooddynamicmall.userinformation.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.userinformation.date.LoginEntity;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface LogBackInModel extends Model {
    Call<BaseResponse<LoginEntity>>
    loginsUser(String s);

    void stopRequest();
}
