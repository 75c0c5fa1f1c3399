/*
 * Sends a request to join a charity team by team code and turns the server's reply into a call on
 * AddTeamCharityView. createTeam builds the call through the model and enqueues it, and an
 * anonymous BaseCallback reads the body's status to choose what the view gets. onViewDestroy asks
 * the model to stop its requests once the view is gone.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.model.AddTeamCharityModel;
import com.mall.gooddynamicmall.movement.view.AddTeamCharityView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class AddTeamCharityPresenter extends BasePresenter<AddTeamCharityModel, AddTeamCharityView> {

    public AddTeamCharityPresenter() {
    }

    /**
     * 加入爱心团队
     * @param teamCode 团队编码
     */
    public void createTeam(String teamCode) {
        // Without a model no request is made, and the view receives no callback at all.
        if (model == null) {
            return;
        }
        model.createTeam(teamCode)
                .enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                        try {
                            // Status 1 hands only the result's message string to the view's
                            // createTeam; 101 shows the fixed text "-1"; 0 toasts the server
                            // message; any other status does nothing.
                            if (response.body().getStatus() == 1) {
                                getView().createTeam(response.body().getResult().getMessage());
                            } else if (response.body().getStatus() == 101) {
                                getView().showToast("-1");
                            } else if (response.body().getStatus() == 0) {
                                getView().showToast(response.body().getResult().getMessage());
                            }
                        } catch (Exception e) {
                            // An exception while reading the body, such as a missing body or
                            // result, is only printed, and the view then gets no call.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataEmpty(String msg) {
                        // The msg argument is dropped, and the view always gets the fixed string
                        // "-2".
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
