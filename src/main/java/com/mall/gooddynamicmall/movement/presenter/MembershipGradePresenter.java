/*
 * Requests membership level information for an nid and hands the MemLevelInfoBean to the view
 * through setMemLevelInfo, with server failures turned into toasts. The request is enqueued and
 * answered later in an anonymous callback. When the view is destroyed, the model is asked to stop
 * its requests.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.movement.date.MemLevelInfoBean;
import com.mall.gooddynamicmall.movement.model.MembershipGradeModel;
import com.mall.gooddynamicmall.movement.view.MembershipGradeView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * 会员等级
 */
public class MembershipGradePresenter extends BasePresenter<MembershipGradeModel, MembershipGradeView> {

    // 获取会员等级信息
    public void getMemLevelInfo(String nid) {
        // Without a model no request is made and the view hears nothing.
        if (model != null) {
            model.getMemLevelInfo(nid).enqueue(new BaseCallback<BaseResponse<MemLevelInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<MemLevelInfoBean>> response) {
                    try {
                        // Status 1 delivers the result, 101 shows toast "-1", and 0 shows the
                        // result's message. Other statuses are ignored.
                        if (response.body().getStatus() == 1) {
                            getView().setMemLevelInfo(response.body().getResult());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        // A null body or result raises an exception that is printed here and not
                        // reported to the view.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // The msg argument is dropped, and the fixed toast "-2" is shown.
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
