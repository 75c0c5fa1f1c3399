/*
 * Turns a JSON string into requests for the business-district goods page. Each method builds a
 * Retrofit instance through UtilMethod.InitRetrofit, wraps the string as a UTF-8 JSON body,
 * creates an APIInterfaceBase proxy and returns the Call without sending it. The caller runs that
 * Call with execute or enqueue and owns cancelling it.
 */
package com.mall.gooddynamicmall.homemaininterface.model;

import com.mall.gooddynamicmall.homemaininterface.date.ShopTradingAreaBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：首页商圈页面接口
 **/
public class HomePageBusinessDistrictFramentModelImpl implements HomePageBusinessDistrictFramentModel {
    @Override
    public Call<BaseResponse<ShopTradingAreaBean>> getTradingArea(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        // The string is not checked here, so malformed JSON reaches the server exactly as given.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getTradingArea(body);
    }

    /**
     * This differs from getTradingArea only in the interface method it calls; the body is built
     * the same way.
     */
    @Override
    public Call<BaseResponse<ShopTradingAreaBean>> getTradingAreaPost(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getTradingAreaPost(body);
    }

    /**
     * This class keeps no reference to any Call it returned, so there is nothing here to stop;
     * cancelling goes through the Call itself.
     */
    @Override
    public void stopRequest() {

    }
}
