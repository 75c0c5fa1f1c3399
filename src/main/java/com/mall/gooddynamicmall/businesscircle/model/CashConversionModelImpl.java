/*
 * Builds the four requests of the cash exchange screen: exchange details, cash purchase, payment
 * parameters and business order info. Each method takes the same steps: a new Retrofit from
 * UtilMethod, the JSON string as a UTF-8 JSON body, a proxy of APIInterfaceBase, and the unstarted
 * Call returned. The replies differ only in type: TradingExBean, WeChatPayBean for the payment
 * fields, or BaseEntity for the plain results.
 */
package com.mall.gooddynamicmall.businesscircle.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.TradingExBean;
import com.mall.gooddynamicmall.businesscircle.date.WeChatPayBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：现金兑换页面接口
 **/
public class CashConversionModelImpl implements CashConversionModel {
    @Override
    public Call<BaseResponse<TradingExBean>> getShopTradingEx(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        // The string is sent as given and is not checked to be valid JSON, so the server receives
        // exactly what the caller built.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<TradingExBean>> call = apiInterface.getShopTradingEx(body);
        return call;
    }

    @Override
    public Call<BaseResponse<BaseEntity>> palyCashPurchase(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<BaseEntity>> call = apiInterface.palyCashPurchase(body);
        return call;
    }

    /**
     * A Call can be executed or enqueued only once, so a retry needs a fresh call from this
     * method.
     */
    @Override
    public Call<BaseResponse<WeChatPayBean>> getPayment(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<WeChatPayBean>> call = apiInterface.getPayment(body);
        return call;
    }

    @Override
    public Call<BaseResponse<BaseEntity>> getBusinessOrderInfo(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<BaseEntity>> call = apiInterface.getBusinessOrderInfo(body);
        return call;
    }

    /**
     * Empty: the calls go back to the caller and are not stored, so there is nothing here to
     * cancel.
     */
    @Override
    public void stopRequest() {

    }
}
