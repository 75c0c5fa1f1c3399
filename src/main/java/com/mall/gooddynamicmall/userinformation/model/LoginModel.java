/*
 * Login model with three Retrofit calls, each built from one String: a login yielding a
 * LoginEntity, a positioning upload yielding a BaseEntity, and a fetch of a UserInformationBean.
 * The caller runs each Call itself, and stopRequest is declared for ending requests.
 */
package com.mall.gooddynamicmall.userinformation.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.base.UserInformationBean;
import com.mall.gooddynamicmall.userinformation.date.LoginEntity;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface LoginModel extends Model {
    Call<BaseResponse<LoginEntity>>
    loginsUser(String s);

    Call<BaseResponse<BaseEntity>>
    uploadPositioning(String s);

    Call<BaseResponse<UserInformationBean>>
    getUserInformationBean(String s);

    void stopRequest();
}
