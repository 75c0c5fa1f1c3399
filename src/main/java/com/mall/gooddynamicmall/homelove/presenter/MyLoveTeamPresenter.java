/*
 * Fetches the team info for a token and routes the reply to the view. Status 1 hands the
 * CreateTeamInfoBean result to getCreateTeamInfo, while login and error cases go through showToast
 * codes that the view interprets. onViewDestroy asks the model to stop its request.
 */
package com.mall.gooddynamicmall.homelove.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.homelove.model.MyLoveTeamModel;
import com.mall.gooddynamicmall.homelove.view.MyLoveTeamView;
import com.mall.gooddynamicmall.movement.date.CreateTeamInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * 组队
 */
public class MyLoveTeamPresenter extends BasePresenter<MyLoveTeamModel, MyLoveTeamView> {

    /**
     * Example: a body with status 2 matches none of the three branches, so neither view method
     * runs for it.
     */
    public void getCreateTeamInfo(String token){
        if (model != null) {
            model.getCreateTeamInfo(token).enqueue(new BaseCallback<BaseResponse<CreateTeamInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<CreateTeamInfoBean>> response) {
                    // Same mapping as adding a team: 1 delivers the result, 101 becomes "-1"
                    // (login again) and 0 shows the message. Exceptions, including a null body,
                    // are caught and reported to the view as a data error.
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().getCreateTeamInfo(response.body().getResult());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        if (getView() != null) {
                            getView().showToast("-2");
                        }
                    }
                }

                @Override
                public void onDataEmpty(String message) {
                    getView().showToast("-2");
                }
            });
        }
    }
    /**
     * View生命周期结束
     */
    @Override
    protected void onViewDestroy() {
        // Same null guard as the request method, so teardown never touches a missing model.
        if (model != null) {
            model.stopRequest();
        }
    }
}
