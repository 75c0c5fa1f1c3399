/*
 * Fetches the details page of one charity team through CharityDetailsModel and delivers them to
 * CharityDetailsView. The single request enqueues the model's call, and its callback maps the
 * response status to a view method. onViewDestroy stops the model's requests when the view ends.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.movement.date.CreateTeamInfoBean;
import com.mall.gooddynamicmall.movement.model.CharityDetailsModel;
import com.mall.gooddynamicmall.movement.view.CharityDetailsView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class CharityDetailsPresenter extends BasePresenter<CharityDetailsModel, CharityDetailsView> {

    public CharityDetailsPresenter() {
    }

    /**
     * 供用户查询爱心团队详情页面
     * @param charityId 团队ID
     */
    public void getCreateTeamInfo(String charityId) {
        // With no model set, the method returns before any request, so the view gets no callback.
        if (model == null) {
            return;
        }
        model.getCreateTeamInfo(charityId)
                .enqueue(new BaseCallback<BaseResponse<CreateTeamInfoBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<CreateTeamInfoBean>> response) {
                        try {
                            // Status 1 gives the CreateTeamInfoBean result to the view's
                            // getCreateTeamInfo, which here receives data rather than returning
                            // it; 101 toasts "-1"; 0 toasts the result's message; other statuses
                            // do nothing.
                            if (response.body().getStatus() == 1) {
                                getView().getCreateTeamInfo(response.body().getResult());
                            } else if (response.body().getStatus() == 101) {
                                getView().showToast("-1");
                            } else if (response.body().getStatus() == 0) {
                                getView().showToast(response.body().getResult().getMessage());
                            }
                        } catch (Exception e) {
                            // A missing body or result ends here as a printed stack trace with no
                            // view call.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataEmpty(String msg) {
                        // Shows the fixed "-2" and discards msg.
                        getView().showToast("-2");
                    }
                });
    }



    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }
}
