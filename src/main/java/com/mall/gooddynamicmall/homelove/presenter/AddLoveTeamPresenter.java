/*
 * Sends the create-team request and turns its reply into view calls. addTeamInfo enqueues the
 * model's Call, and the callback either passes the server message to the view's addTeamInfo or
 * reports through showToast. The strings "-1" and "-2" are codes that the activity's showToast
 * turns into a login redirect and a data-error toast. onViewDestroy asks the model to stop its
 * request when the view goes away.
 */
package com.mall.gooddynamicmall.homelove.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.homelove.model.AddLoveTeamModel;
import com.mall.gooddynamicmall.homelove.view.AddLoveTeamView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class AddLoveTeamPresenter extends BasePresenter<AddLoveTeamModel, AddLoveTeamView> {

    /**
     * 添加组队信息
     */
    public void addTeamInfo(String teamInfo) {
        // With no model nothing is sent and no view method is called.
        if (model != null) {
            model.addTeamInfo(teamInfo).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    // Status 1 passes the server message on, 101 becomes "-1" (login again) and 0
                    // shows the server message. Any other status, or a null body, shows the
                    // "-2" data-error toast.
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().addTeamInfo(response.body().getResult().getMessage());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        } else {
                            getView().showToast("-2");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
        // Stopping the request here keeps the request's lifetime within the view's.
        if (model != null) {
            model.stopRequest();
        }
    }
}
