/*
 * Data-layer contract that returns one Retrofit call for the article list, built from a single
 * string payload.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.mysystemsettings.date.ArticleListBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据；
public interface ArticleShareModel extends Model {
    //获取文章列表
    Call<BaseResponse<ArticleListBean>> getArticleListBean(String data);
    /**
     * Invoked from ArticleSharePresenter.onViewDestroy.
     */
    void stopRequest();
}
