/*
 * Data-layer contract with one Retrofit call that changes the transaction password and yields a
 * generic BaseEntity.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据；
public interface TransactionPasswordModel extends Model {
    //修改交易密码
    Call<BaseResponse<BaseEntity>> updateChangePayPassword(String data);
    /**
     * Teardown hook with the same shape as the other models.
     */
    void stopRequest();
}
