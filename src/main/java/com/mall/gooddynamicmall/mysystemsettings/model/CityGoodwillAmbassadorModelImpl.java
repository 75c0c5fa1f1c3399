/*
 * Builds Retrofit calls for the city ambassador page: one reads the ambassador state into a
 * CityGoodwillAmbassadorBean, and the other posts a city submission and gets a BaseEntity back.
 * Both wrap JSON text as a UTF-8 body and return unexecuted Calls; stopRequest performs no work.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.date.CityGoodwillAmbassadorBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：城市爱心大使页面接口
 **/
public class CityGoodwillAmbassadorModelImpl implements CityGoodwillAmbassadorModel {
    @Override
    public Call<BaseResponse<CityGoodwillAmbassadorBean>> getCityGoodwillAmbassador(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getCityGoodwillAmbassador(body);
    }

    /**
     * Independent of getCityGoodwillAmbassador: neither method needs the other to have run first.
     */
    @Override
    public Call<BaseResponse<BaseEntity>> citySubmitted(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.citySubmitted(body);
    }

    @Override
    public void stopRequest() {

    }
}
