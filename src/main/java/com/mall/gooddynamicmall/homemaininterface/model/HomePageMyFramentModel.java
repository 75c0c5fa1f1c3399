/*
 * Model contract for the "my" page. getMemberMembership returns a Call for a plain BaseEntity, and
 * getUserInformationBean returns a Call for a UserInformationBean; both take a JSON string.
 */
package com.mall.gooddynamicmall.homemaininterface.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.base.UserInformationBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface HomePageMyFramentModel extends Model {
    void stopRequest();

    Call<BaseResponse<BaseEntity>> getMemberMembership(String json);

    Call<BaseResponse<UserInformationBean>> getUserInformationBean(String json);
}
