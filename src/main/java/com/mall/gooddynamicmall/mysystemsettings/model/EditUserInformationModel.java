/*
 * Data-layer contract with one Retrofit call that updates user information and yields a generic
 * BaseEntity result.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据；
public interface EditUserInformationModel extends Model {
    //修改用户信息接口
    Call<BaseResponse<BaseEntity>> updateUserInfo(String data);
    /**
     * Same teardown hook the presenters call from onViewDestroy.
     */
    void stopRequest();
}
