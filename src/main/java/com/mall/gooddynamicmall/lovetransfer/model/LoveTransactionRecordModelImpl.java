/*
 * Builds Retrofit calls for the transfer-record screen: listing trade posts, cancelling a post,
 * and sending a code to tradingVerificationCcode. Every method wraps its JSON string as a UTF-8
 * application/json body and returns the unexecuted Call from the same-named APIInterfaceBase
 * method. No state is shared, so the caller chooses the order.
 */
package com.mall.gooddynamicmall.lovetransfer.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.TradePostLogListBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：转让记录页面接口
 **/
public class LoveTransactionRecordModelImpl implements LoveTransactionRecordModel {
    @Override
    public Call<BaseResponse<TradePostLogListBean>> getTradePostLogList(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getTradePostLogList(body);
    }

    /**
     * Both this method and tradingVerificationCcode resolve to BaseResponse<BaseEntity>, not to a
     * screen-specific bean. Callers therefore get only the generic payload type back.
     */
    @Override
    public Call<BaseResponse<BaseEntity>> getTradePostCancel(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getTradePostCancel(body);
    }

    @Override
    public Call<BaseResponse<BaseEntity>> tradingVerificationCcode(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.tradingVerificationCcode(body);
    }

    /**
     * Holds nothing to cancel. Cancelling is done on the returned Call itself.
     */
    @Override
    public void stopRequest() {

    }
}
