/*
 * Fetches business school information for an nid and passes the SchoolBusinessBean to the view
 * through setSchoolBusinessInfo, with non-success statuses shown as toasts. The model call is
 * enqueued, and the reply is routed in an anonymous callback. When the view is destroyed, the
 * model is asked to stop its requests.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.movement.date.SchoolBusinessBean;
import com.mall.gooddynamicmall.movement.model.SchoolOfBusinessModel;
import com.mall.gooddynamicmall.movement.view.SchoolOfBusinessView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class SchoolOfBusinessPresenter extends BasePresenter<SchoolOfBusinessModel, SchoolOfBusinessView> {

    // 获取商学院的信息
    public void getSchoolBusinessInfo(String nid) {
        // No model means no request and no view callback.
        if (model != null) {
            model.getSchoolBusinessInfo(nid).enqueue(new BaseCallback<BaseResponse<SchoolBusinessBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<SchoolBusinessBean>> response) {
                    try {
                        // Status 1 delivers the result, 101 shows toast "-1", and 0 shows the
                        // result's message. Any other value makes no call.
                        if (response.body().getStatus() == 1) {
                            getView().setSchoolBusinessInfo(response.body().getResult());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        // Exceptions from a null body or result are printed and not surfaced to
                        // the view.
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
