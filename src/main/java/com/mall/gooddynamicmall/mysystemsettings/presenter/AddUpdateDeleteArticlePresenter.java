/*
 * Drives the article editor: each public method enqueues the matching model call asynchronously
 * and routes the reply to the view by the body's status. On status 1 it passes the result to a
 * dedicated view method, either the detail bean or the BaseEntity's message. Status 101 shows the
 * fixed toast "-1", status 0 shows the result's message, and onDataEmpty shows "-2". Both methods
 * do nothing while no model is attached, and onViewDestroy hands teardown to the model's
 * stopRequest.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.date.ShareDetailBean;
import com.mall.gooddynamicmall.mysystemsettings.model.AddUpdateDeleteArticleModel;
import com.mall.gooddynamicmall.mysystemsettings.view.AddUpdateDeleteArticleView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

//MVP Presenter层  主导器  处理各种逻辑业务
public class AddUpdateDeleteArticlePresenter extends BasePresenter<AddUpdateDeleteArticleModel, AddUpdateDeleteArticleView> {
    //获取文章详情
    public void getArticleInfoBean(String data) {
        // The null check turns a call made before a model is attached into a silent no-op.
        if (model != null) {
            model.getArticleInfoBean(data).enqueue(new BaseCallback<BaseResponse<ShareDetailBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<ShareDetailBean>> response) {
                    // Each branch re-reads response.body(), checking status in the order 1, 101,
                    // 0; any other status reaches no view method at all.
                    if (response.body().getStatus() == 1) {
                        getView().getArticheInfo(response.body().getResult());
                    } else if (response.body().getStatus() == 101) {
                        getView().showToast("-1");
                    } else if (response.body().getStatus() == 0) {
                        // For status 0 the message comes from the result object, so getResult must
                        // be non-null for this branch to work.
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

    //提交文章数据
    public void submitArticleInfo(String data) {
        // Same routing as getArticleInfoBean, except that status 1 sends the BaseEntity's message
        // to submittedSuccessfully instead of the bean.
        if (model != null) {
            model.submitArticleInfo(data).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    if (response.body().getStatus() == 1) {
                        getView().submittedSuccessfully(response.body().getResult().getMessage());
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
     * Runs when the view is destroyed; requests are stopped only if a model was attached.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }
}
