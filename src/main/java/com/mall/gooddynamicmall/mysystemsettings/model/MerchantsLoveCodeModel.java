package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据；
public interface MerchantsLoveCodeModel extends Model {
    //获取支付码 接口
    Call<BaseResponse<BaseEntity>> getUserPaymentCode(String data);
    //获取随机数接口
    Call<BaseResponse<BaseEntity>> getRandomString(String data);
    //商家向大爱转账接口
    Call<BaseResponse<BaseEntity>> merchantsLove(String data);
}
