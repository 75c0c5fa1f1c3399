/*
 * Builds the two requests of this payment screen. submitPayLoveInfo fetches the fee details as
 * PayLoveInfoBean, and submitPayLoveInfoPay sends the payment and is answered with BaseEntity.
 * Neither runs its call; both return it unstarted.
 */
package com.mall.gooddynamicmall.businesscircle.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.PayLoveInfoBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：爱心支付商家入驻费用页面接口
 **/
public class LovePayMerchantsModelImpl implements LovePayMerchantsModel {
    @Override
    public Call<BaseResponse<PayLoveInfoBean>> submitPayLoveInfo(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        // The media type marks the body as UTF-8 JSON; the string itself must already be JSON
        // built by the caller.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<PayLoveInfoBean>> call = apiInterface.submitPayLoveInfo(body);
        return call;
    }

    @Override
    public Call<BaseResponse<BaseEntity>> submitPayLoveInfoPay(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<BaseEntity>> call = apiInterface.submitPayLoveInfoPay(body);
        return call;
    }

    /**
     * Nothing to stop, since the returned calls are held only by the caller.
     */
    @Override
    public void stopRequest() {

    }
}
