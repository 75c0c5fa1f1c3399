/*
 * Loads the details of one activity by id through GivingDetailsInfoModel and shows them on
 * GivingDetailsInfoView. getGivingDetailsInfo enqueues the model's call, and its callback chooses
 * a view method from the response status. onViewDestroy stops the model's requests when the view
 * is destroyed.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.movement.date.GivingDetailsInfoBean;
import com.mall.gooddynamicmall.movement.model.GivingDetailsInfoModel;
import com.mall.gooddynamicmall.movement.view.GivingDetailsInfoView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class GivingDetailsInfoPresenter extends BasePresenter<GivingDetailsInfoModel, GivingDetailsInfoView> {

    public GivingDetailsInfoPresenter() {
    }

    /**
     * 供用户查询活动详情
     * @param id 活动ID
     */
    public void getGivingDetailsInfo(String id) {
        // No model, no request: the method returns and the view is not notified.
        if (model == null) {
            return;
        }
        model.getGivingDetailsInfo(id)
                .enqueue(new BaseCallback<BaseResponse<GivingDetailsInfoBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<GivingDetailsInfoBean>> response) {
                        try {
                            // Status 1 sends the GivingDetailsInfoBean result to
                            // setGivingDetailsInfo; 101 toasts "-1"; 0 toasts the result's
                            // message; any other status is passed over.
                            if (response.body().getStatus() == 1) {
                                getView().setGivingDetailsInfo(response.body().getResult());
                            } else if (response.body().getStatus() == 101) {
                                getView().showToast("-1");
                            } else if (response.body().getStatus() == 0) {
                                getView().showToast(response.body().getResult().getMessage());
                            }
                        } catch (Exception e) {
                            // Read errors on the body are only printed, so the view may get no
                            // callback.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataEmpty(String msg) {
                        // msg is not shown; the fixed "-2" is.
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
