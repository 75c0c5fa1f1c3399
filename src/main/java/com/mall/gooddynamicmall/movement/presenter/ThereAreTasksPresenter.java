/*
 * Fetches overall activity information for an nid and passes the TheGeneralBean to the view
 * through setTheGeneralInfo, with other statuses shown as toasts. The request is enqueued and
 * handled later in an anonymous callback. When the view is destroyed, the model is asked to stop
 * its requests.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.movement.date.TheGeneralBean;
import com.mall.gooddynamicmall.movement.model.ThereAreTasksModel;
import com.mall.gooddynamicmall.movement.view.ThereAreTasksView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * 任务列表
 */
public class ThereAreTasksPresenter extends BasePresenter<ThereAreTasksModel, ThereAreTasksView> {


    // 获取总公益活动的信息
    public void getTheGeneralInfo(String nid) {
        // No model means no request and no view callback.
        if (model != null) {
            model.getTheGeneralInfo(nid).enqueue(new BaseCallback<BaseResponse<TheGeneralBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<TheGeneralBean>> response) {
                    try {
                        // Status 1 delivers the result, 101 shows toast "-1", and 0 shows the
                        // result's message. Other values are ignored.
                        if (response.body().getStatus() == 1) {
                            getView().setTheGeneralInfo(response.body().getResult());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        // Exceptions from a null body or result are printed, and the view is not
                        // told.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // The msg argument is unused, and the fixed toast "-2" is shown.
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
