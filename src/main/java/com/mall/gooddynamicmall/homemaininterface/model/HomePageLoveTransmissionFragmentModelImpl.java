/*
 * Fetches the love-trading market data for the love-transmission page. receiveLoveDelivery wraps
 * the caller's JSON as a UTF-8 JSON body, builds an APIInterfaceBase proxy on a new Retrofit from
 * UtilMethod.InitRetrofit, and returns an unsent Call whose response parses into LoveDeliveryBean.
 */
package com.mall.gooddynamicmall.homemaininterface.model;

import com.mall.gooddynamicmall.homemaininterface.date.LoveDeliveryBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：首页爱的传递页面接口
 **/
public class HomePageLoveTransmissionFragmentModelImpl implements HomePageLoveTransmissionFragmentModel {
    @Override
    public Call<BaseResponse<LoveDeliveryBean>> receiveLoveDelivery(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        // The whole summary, both chart series and the listing page arrive in one response, so one
        // Call refreshes all of them.
        return apiInterface.receiveLoveDelivery(body);
    }

    /**
     * No Call is kept here, so this has nothing to stop.
     */
    @Override
    public void stopRequest() {

    }
}
