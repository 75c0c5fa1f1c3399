/*
 * Data-layer contract returning a Retrofit call that loads member information as a
 * UserInformationBean from one string payload.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.UserInformationBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据；
public interface MembershipModel extends Model {
    //获取会员信息
    Call<BaseResponse<UserInformationBean>> getUserInformationBean(String data);
    /**
     * Teardown hook in the same form as the other models here.
     */
    void stopRequest();
}
