/*
 * Requests a generated recruitment code for an nid and passes the resulting BaseEntity to the view
 * through setCodeGenerated, with failures shown as toasts. The reply is handled asynchronously in
 * an anonymous callback. When the view is destroyed, the model is asked to stop its requests.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.model.TeamMemberRecruitmentModel;
import com.mall.gooddynamicmall.movement.view.TeamMemberRecruitmentView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * 招聘团队成员
 */
public class TeamMemberRecruitmentPresenter extends BasePresenter<TeamMemberRecruitmentModel, TeamMemberRecruitmentView> {


    //招聘团队成员 生成招聘码
    public void getCodeGenerated(String nid) {
        if (model != null) {
            // The public method name differs from the model call it makes, getCodeInfo. Nothing is
            // sent when no model is attached.
            model.getCodeInfo(nid).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        if (response.body().getStatus() == 1) {
                            // Status 1 passes the whole result entity, 101 shows toast "-1", and 0
                            // shows its message. Any other status makes no call.
                            getView().setCodeGenerated(response.body().getResult());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        // A null body or result throws, and the exception is only printed.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // Ignores msg and shows the fixed toast "-2".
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
