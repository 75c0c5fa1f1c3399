/*
 * Returns the Retrofit call that confirms receipt of goods for an order, posting JSON text and
 * expecting a plain BaseEntity reply.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：订单详情页面接口
 **/
public class BusinessOrderDetailsModelImpl implements BusinessOrderDetailsModel {
    /**
     * Each invocation yields a separate Call, so running two of them sends two confirmations.
     */
    @Override
    public Call<BaseResponse<BaseEntity>> confirmGoods(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.confirmGoods(body);
    }

    @Override
    public void stopRequest() {

    }
}
