/*
 * Fetches one charity consultation by its number through InformationInfoModel and hands the
 * AdvisoryDetailsBean to InformationInfoView. The request method enqueues the model's call, and
 * the callback maps the response status to a view method. onViewDestroy stops the model's requests
 * once the view is destroyed.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.movement.date.AdvisoryDetailsBean;
import com.mall.gooddynamicmall.movement.model.InformationInfoModel;
import com.mall.gooddynamicmall.movement.view.InformationInfoView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class InformationInfoPresenter extends BasePresenter<InformationInfoModel, InformationInfoView> {

    public InformationInfoPresenter() {
    }

    /**
     * 爱心咨询详情
     * @param consultingId 咨询编号
     */
    public void getInformationInfo(String consultingId) {
        // Returns before any request when the model is unset, leaving the view without a callback.
        if (model == null) {
            return;
        }
        model.getInformationInfo(consultingId)
                .enqueue(new BaseCallback<BaseResponse<AdvisoryDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<AdvisoryDetailsBean>> response) {
                        try {
                            // Status 1 passes the AdvisoryDetailsBean result to
                            // setInformationInfo; 101 toasts "-1"; 0 toasts the result's message;
                            // other statuses call nothing.
                            if (response.body().getStatus() == 1) {
                                getView().setInformationInfo(response.body().getResult());
                            } else if (response.body().getStatus() == 101) {
                                getView().showToast("-1");
                            } else if (response.body().getStatus() == 0) {
                                getView().showToast(response.body().getResult().getMessage());
                            }
                        } catch (Exception e) {
                            // A missing body or result is caught here, printed, and not reported
                            // to the view.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataEmpty(String msg) {
                        // The incoming msg is dropped, and "-2" is toasted instead.
                        getView().showToast("-2");
                    }
                });
    }


    @Override
    protected void onViewDestroy() {
        // stopRequest runs only when a model exists, matching the guard in the request method.
        if (model != null) {
            model.stopRequest();
        }
    }
}
