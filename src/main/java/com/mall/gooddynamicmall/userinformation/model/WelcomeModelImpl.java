/*
 * Builds the welcome screen's banner request: the caller's JSON text is wrapped as a UTF-8
 * application/json body, and the getBannerImgInfo Call is returned unsent, with the reply read as
 * a BannerImgBean from the home-screen package.
 */
package com.mall.gooddynamicmall.userinformation.model;

import com.mall.gooddynamicmall.homemaininterface.date.BannerImgBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：欢迎界面接口
 **/
public class WelcomeModelImpl implements WelcomeModel {
    @Override
    public Call<BaseResponse<BannerImgBean>> getBannerImgInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getBannerImgInfo(body);
    }

    /**
     * No state is kept, so there is nothing for this method to stop.
     */
    @Override
    public void stopRequest() {

    }
}
