/*
 * Builds Retrofit calls for the sell-order screen: loading trade information, requesting a
 * verification code, and submitting the trade post. getTradeInfo and submitTradeTradePost call the
 * same APIInterfaceBase methods as LoveTradingModelImpl, so both screens share those endpoints.
 * Each method sends its JSON string as a UTF-8 application/json body and returns the Call without
 * executing it.
 */
package com.mall.gooddynamicmall.lovetransfer.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.TradeBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：挂单卖出页面接口
 **/
public class SellLoveModelImpl implements SellLoveModel {
    @Override
    public Call<BaseResponse<TradeBean>> getTradeInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getTradeInfo(body);
    }

    /**
     * Only a BaseResponse<BaseEntity> comes back, so no typed data is returned here. The caller
     * decides, from the response, whether to go on to submitTradeTradePost.
     */
    @Override
    public Call<BaseResponse<BaseEntity>> getVerifycode(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getVerifycode(body);
    }

    @Override
    public Call<BaseResponse<BaseEntity>> submitTradeTradePost(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.submitTradeTradePost(body);
    }

    /**
     * No requests are tracked here. To stop one, cancel its Call.
     */
    @Override
    public void stopRequest() {

    }
}
