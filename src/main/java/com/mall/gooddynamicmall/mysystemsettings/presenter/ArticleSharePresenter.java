/*
 * Loads the shared-article list. getArticleListBean enqueues the model call and checks the body's
 * status: status 1 hands the ArticleListBean to setShareListInfo, 101 shows toast "-1", and 0
 * shows the result's message. onDataEmpty shows "-2". onViewDestroy forwards to the model's
 * stopRequest.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.mysystemsettings.date.ArticleListBean;
import com.mall.gooddynamicmall.mysystemsettings.model.ArticleShareModel;
import com.mall.gooddynamicmall.mysystemsettings.view.ArticleShareView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

//MVP Presenter层  主导器  处理各种逻辑业务
public class ArticleSharePresenter extends BasePresenter<ArticleShareModel, ArticleShareView> {
    //获取文章列表
    public void getArticleListBean(String data) {
        if (model != null) {
            model.getArticleListBean(data).enqueue(new BaseCallback<BaseResponse<ArticleListBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<ArticleListBean>> response) {
                    // Checks run in the order 1, 101, 0; any other status leaves the view
                    // untouched.
                    if (response.body().getStatus() == 1) {
                        getView().setShareListInfo(response.body().getResult());
                    } else if (response.body().getStatus() == 101) {
                        getView().showToast("-1");
                    } else if (response.body().getStatus() == 0) {
                        getView().showToast(response.body().getResult().getMessage());
                    }
                }

                @Override
                public void onDataEmpty(String errorMsg) {
                    getView().showToast("-2");
                }
            });
        }
    }

    /**
     * Skipped when no model was ever attached.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }
}
