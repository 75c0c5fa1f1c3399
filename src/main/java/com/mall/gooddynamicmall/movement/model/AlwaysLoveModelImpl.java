/*
 * Builds, but does not send, a Retrofit call for the love detail screen. The JSON string is
 * wrapped as a UTF-8 JSON request body, and the int chooses which endpoint of the shared API
 * interface receives it.
 */
package com.mall.gooddynamicmall.movement.model;

import com.mall.gooddynamicmall.movement.date.LoveDetaiInfoBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：陪伴爱心页面接口
 **/
public class AlwaysLoveModelImpl implements AlwaysLoveModel {
    @Override
    public Call<BaseResponse<LoveDetaiInfoBean>> getLoveDetaiInfoBeanList(String info,int num) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        Call<BaseResponse<LoveDetaiInfoBean>> call;
        // 0 and 1 each select a fixed endpoint, and any other value, negative ones included, falls
        // through to the action detail endpoint.
        if (num==0){
            call = apiInterface.getLoveDetaiInfoBeanList(body);
        }else  if (num==1){
            call = apiInterface.getLoveDetaiIaddloveLog(body);
        }else  {
            call = apiInterface.getActionDetaiInfo(body);
        }
        return call;
    }

    /**
     * The body is empty, so nothing is cancelled here.
     */
    @Override
    public void stopRequest() {

    }
}
