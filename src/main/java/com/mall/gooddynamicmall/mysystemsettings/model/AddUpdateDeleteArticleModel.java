/*
 * Data-layer contract for article editing: two Retrofit calls, one fetching an article's detail
 * and one submitting article data, each built from a single string payload.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.date.ShareDetailBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据；
public interface AddUpdateDeleteArticleModel extends Model {
    //获取文章详情
    Call<BaseResponse<ShareDetailBean>> getArticleInfoBean(String data);
    //提交文章数据
    Call<BaseResponse<BaseEntity>> submitArticleInfo(String data);
    /**
     * AddUpdateDeleteArticlePresenter calls this from onViewDestroy.
     */
    void stopRequest();
}
