/*
 * Builds the two requests of the cash payment application screen. One fetches the payment details
 * as SubmitPayCashBean; the other submits the payment for a plain BaseEntity result. Both wrap the
 * caller's JSON text in a JSON body and return the Call unexecuted.
 */
package com.mall.gooddynamicmall.businesscircle.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.SubmitPayCashBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：现金支付申请页面接口
 **/
public class CashPaymentsMarchantsModelImpl implements CashPaymentsMarchantsModel {
    @Override
    public Call<BaseResponse<SubmitPayCashBean>> getSubmitPayCashBean(String json) {
        // Every call asks UtilMethod for its own Retrofit, so whatever InitRetrofit returns at
        // that moment is what this request uses.
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<SubmitPayCashBean>> call = apiInterface.getSubmitPayCashBean(body);
        return call;
    }

    @Override
    public Call<BaseResponse<BaseEntity>> setSubmitPayCashPay(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<BaseEntity>> call = apiInterface.setSubmitPayCashPay(body);
        return call;
    }

    /**
     * No call is stored, so there is nothing here to stop.
     */
    @Override
    public void stopRequest() {

    }
}
