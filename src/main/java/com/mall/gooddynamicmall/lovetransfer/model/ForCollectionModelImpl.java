/*
 * Holds the three requests of the awaiting-payment screen: order details, a submit through
 * submitOrderDetailsInfo and a cancel through getTradePostCancel. Each one builds a new Retrofit,
 * posts info unchanged as a UTF-8 JSON body and returns an unexecuted Call. Submit and cancel
 * answer only with a BaseEntity, so any new order state has to come from a fresh orderDetailsInfo
 * call.
 */
package com.mall.gooddynamicmall.lovetransfer.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：待收款页面接口
 **/
public class ForCollectionModelImpl implements ForCollectionModel {
    @Override
    public Call<BaseResponse<OrderDetailsInfoBean>> orderDetailsInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.orderDetailsInfo(body);
    }

    @Override
    public Call<BaseResponse<BaseEntity>> submitOrderDetailsInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.submitOrderDetailsInfo(body);
    }

    /**
     * In OrderInfo, isPost "1" is the case in which the viewer may cancel, so check it before
     * offering this call.
     */
    @Override
    public Call<BaseResponse<BaseEntity>> getTradePostCancel(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getTradePostCancel(body);
    }

    @Override
    public void stopRequest() {

    }
}
