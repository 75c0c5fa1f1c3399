/*
 * Loads details of one team member and hands the TeamMemberBean to the view through
 * setTeamMemberInfo, reporting other outcomes as toasts. The request is enqueued and answered
 * later in an anonymous callback. When the view is destroyed, the model is asked to stop its
 * requests.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.movement.date.TeamMemberBean;
import com.mall.gooddynamicmall.movement.model.TeamMemberDetailsModel;
import com.mall.gooddynamicmall.movement.view.TeamMemberDetailsView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * 团队成员详情
 */
public class TeamMemberDetailsPresenter extends BasePresenter<TeamMemberDetailsModel, TeamMemberDetailsView> {

    //获取团队指定成员信息
    public void getTeamMemberInfo(String nid, int oid) {
        if (model != null) {
            // Both nid and the integer oid are passed straight to the model. Without a model, no
            // request is made.
            model.getTeamMemberInfo(nid, oid).enqueue(new BaseCallback<BaseResponse<TeamMemberBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<TeamMemberBean>> response) {
                    try {
                        if (response.body().getStatus() == 1) {
                            // Status 1 delivers the member, 101 shows toast "-1", and 0 shows the
                            // result's message. Other statuses are silent.
                            getView().setTeamMemberInfo(response.body().getResult());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        // An exception from a null body or result is printed, and the view gets
                        // nothing.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // The msg argument is ignored, and the fixed toast "-2" is used.
                    getView().showToast("-2");
                }
            });
        }
    }


    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }
}
