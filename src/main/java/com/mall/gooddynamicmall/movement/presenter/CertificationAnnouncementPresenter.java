/*
 * Loads certification announcement information for a public number through
 * CertificationAnnouncementModel and shows it on CertificationAnnouncementView. The request method
 * enqueues the model's call and routes the response by its status. onViewDestroy stops pending
 * model requests when the view is destroyed.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.movement.date.CertificationAnnouncementInfo;
import com.mall.gooddynamicmall.movement.model.CertificationAnnouncementModel;
import com.mall.gooddynamicmall.movement.view.CertificationAnnouncementView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class CertificationAnnouncementPresenter extends BasePresenter<CertificationAnnouncementModel, CertificationAnnouncementView> {

    public CertificationAnnouncementPresenter() {

    }

    /**
     * Requests the announcement for publicNumber; the result reaches the view asynchronously
     * through the callback, never as a return value.
     */
    public void getCertificationAnnouncementInfo(String publicNumber) {
        if (model == null) {
            return;
        }
        model.getCertificationAnnouncementInfo(publicNumber)
                .enqueue(new BaseCallback<BaseResponse<CertificationAnnouncementInfo>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<CertificationAnnouncementInfo>> response) {
                        try {
                            // Status 1 passes the result object to
                            // setCertificationAnnouncementInfo; 101 toasts "-1"; 0 toasts the
                            // result's message; other statuses produce no view call.
                            if (response.body().getStatus() == 1) {
                                getView().setCertificationAnnouncementInfo(response.body().getResult());
                            } else if (response.body().getStatus() == 101) {
                                getView().showToast("-1");
                            } else if (response.body().getStatus() == 0) {
                                getView().showToast(response.body().getResult().getMessage());
                            }
                        } catch (Exception e) {
                            // Exceptions while reading the body or calling the view are printed
                            // and otherwise dropped.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataEmpty(String msg) {
                        // msg is ignored in favour of the fixed toast "-2".
                        getView().showToast("-2");
                    }
                });
    }


    @Override
    protected void onViewDestroy() {
        // Guarded like the request method, so a presenter that never got a model can still be
        // destroyed.
        if (model != null) {
            model.stopRequest();
        }
    }
}
