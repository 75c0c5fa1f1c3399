/*
 * Builds the love exchange screen's requests: the user's level info as UserLevelInfoBean, and the
 * level exchange payment with a BaseEntity reply. Each wraps the JSON text in a UTF-8 JSON body,
 * sends it through a fresh APIInterfaceBase proxy and returns the Call for the caller to run.
 */
package com.mall.gooddynamicmall.businesscircle.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.UserLevelInfoBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：爱心兑换页面接口
 **/
public class LoveExchangeModelImpl implements LoveExchangeModel {
    @Override
    public Call<BaseResponse<UserLevelInfoBean>> getUserLeveInfo(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<UserLevelInfoBean>> call = apiInterface.getUserLeveInfo(body);
        return call;
    }

    @Override
    public Call<BaseResponse<BaseEntity>> payLevelExchange(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<BaseEntity>> call = apiInterface.payLevelExchange(body);
        return call;
    }

    /**
     * Spelled stopRquest to match the interface it overrides; renaming it here alone would break
     * the override. Empty because no call is kept.
     */
    @Override
    public void stopRquest() {

    }
}
