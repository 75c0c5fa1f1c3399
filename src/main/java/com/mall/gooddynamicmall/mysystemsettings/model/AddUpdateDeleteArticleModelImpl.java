/*
 * Builds Retrofit calls for the article edit page: one loads an article into a ShareDetailBean,
 * and the other submits the article and gets a BaseEntity back. Each turns the JSON text into a
 * UTF-8 request body and returns an unexecuted Call for the caller to run.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.date.ShareDetailBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：添加编辑删除文章页面接口
 **/
public class AddUpdateDeleteArticleModelImpl implements AddUpdateDeleteArticleModel {
    @Override
    public Call<BaseResponse<ShareDetailBean>> getArticleInfoBean(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getArticleInfoBean(body);
    }

    /**
     * Only the JSON text tells one request from another; this method sends whatever it is given.
     */
    @Override
    public Call<BaseResponse<BaseEntity>> submitArticleInfo(String data) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),data);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.submitArticleInfo(body);
    }

    @Override
    public void stopRequest() {

    }
}
