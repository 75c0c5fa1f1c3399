/*
 * Builds the two network calls for the goods detail screen. Each method wraps the caller's
 * ready-made JSON text in a JSON request body, hands it to the shared API interface and returns
 * the Call without running it. The caller decides whether to execute or enqueue it, and a Retrofit
 * Call can run only once.
 */
package com.mall.gooddynamicmall.businesscircle.model;

import com.mall.gooddynamicmall.businesscircle.date.PlaceTheOrderBean;
import com.mall.gooddynamicmall.businesscircle.date.ShopTradingDetailBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：商品详情与下单接口
 **/
public class BusinessCircleGoodsInfoModelImpl implements BusinessCircleGoodsInfoModel {
    @Override
    public Call<BaseResponse<ShopTradingDetailBean>> getTradingDetailInfo(String json) {
        // A new Retrofit instance and API proxy are built on every request; nothing is cached
        // between calls.
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<ShopTradingDetailBean>> call = apiInterface.getTradingDetailInfo(body);
        return call;
    }

    @Override
    public Call<BaseResponse<PlaceTheOrderBean>> placeTheOrder(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<PlaceTheOrderBean>> call = apiInterface.placeTheOrder(body);
        return call;
    }

    /**
     * Empty because no call is kept here; cancelling is up to whoever holds the returned Call.
     */
    @Override
    public void stopRequest() {

    }
}
