/*
 * Backs the user's charity team page through CharityModel. getMyTeamInfo loads the team data for a
 * token, and dissolutionQuit sends a dissolve-or-leave request for a team. Each enqueues the
 * model's call and maps the response status to one CharityView callback. onViewDestroy stops the
 * model's requests when the view is destroyed. The two requests share only the base presenter's
 * model and view, so nothing orders them.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.MyTeamInfoBean;
import com.mall.gooddynamicmall.movement.model.CharityModel;
import com.mall.gooddynamicmall.movement.view.CharityView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class CharityPresenter extends BasePresenter<CharityModel, CharityView> {

    public CharityPresenter() {
    }

    /**
     * 供用户查询爱心团队页面
     */
    public void getMyTeamInfo(String token) {
        // Returns without a request if the model is unset, and no toast or view call follows.
        if (model == null) {
            return;
        }
        model.getMyTeamInfo(token)
                .enqueue(new BaseCallback<BaseResponse<MyTeamInfoBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<MyTeamInfoBean>> response) {
                        try {
                            // Status 1 passes the MyTeamInfoBean result to the view's
                            // getMyTeamInfo; 101 toasts "-1"; 0 toasts the result's message.
                            if (response.body().getStatus() == 1) {
                                getView().getMyTeamInfo(response.body().getResult());
                            } else if (response.body().getStatus() == 101) {
                                getView().showToast("-1");
                            } else if (response.body().getStatus() == 0) {
                                getView().showToast(response.body().getResult().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataEmpty(String msg) {
                        // msg is discarded, and the view sees "-2".
                        getView().showToast("-2");
                    }
                });
    }

    /**
     * 解散/退队
     */
    public void dissolutionQuit(String teamId) {
        // Same guard: without a model the dissolve-or-leave request is never sent.
        if (model == null) {
            return;
        }
        model.dissolutionQuit(teamId)
                .enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                        try {
                            // Unlike the team query, success here forwards only the result's
                            // message string to dissolutionQuit; a status outside 1, 101 and 0
                            // leaves the view untouched.
                            if (response.body().getStatus() == 1) {
                                getView().dissolutionQuit(response.body().getResult().getMessage());
                            } else if (response.body().getStatus() == 101) {
                                getView().showToast("-1");
                            } else if (response.body().getStatus() == 0) {
                                getView().showToast(response.body().getResult().getMessage());
                            }
                        } catch (Exception e) {
                            // An exception from a missing body or result is printed, and the view
                            // gets no call.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataEmpty(String msg) {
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
