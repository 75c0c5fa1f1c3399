/*
 * Data-layer contract with a single Retrofit call that confirms receipt of goods and yields a
 * generic BaseEntity result.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据；
public interface BusinessOrderDetailsModel extends Model {
    //确认商家收货
    Call<BaseResponse<BaseEntity>> confirmGoods(String data);
    /**
     * Called from BusinessOrderDetailsPresenter.onViewDestroy.
     */
    void stopRequest();
}
