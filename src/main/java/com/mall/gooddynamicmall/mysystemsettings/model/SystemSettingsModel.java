/*
 * Data-layer contract with one Retrofit call that logs the member out and yields a generic
 * BaseEntity result.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据；
public interface SystemSettingsModel extends Model {
    //会员退出登录
    Call<BaseResponse<BaseEntity>> logOut(String data);
    /**
     * Teardown hook matching the other models here.
     */
    void stopRequest();
}
