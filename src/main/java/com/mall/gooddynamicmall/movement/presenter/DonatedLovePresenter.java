/*
 * Runs a donation payment flow for a charity announcement through DonatedLoveModel.
 * getDonationDonationPayInfo loads the payment data to show, and submitDonationDonationPayInfo
 * sends a JSON string to create the payment order. Both enqueue the model's call and turn the
 * response status into one DonatedLoveView callback, and onViewDestroy stops the model's requests
 * when the view ends. The presenter keeps no state of its own, so the submit call does not depend
 * on the load call having run.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.DonationDonationPayBean;
import com.mall.gooddynamicmall.movement.model.DonatedLoveModel;
import com.mall.gooddynamicmall.movement.view.DonatedLoveView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class DonatedLovePresenter extends BasePresenter<DonatedLoveModel, DonatedLoveView> {

    public DonatedLovePresenter() {
    }

    /**
     * 捐赠支付
     * @param charityId 活动公告ID
     */
    public void getDonationDonationPayInfo(String charityId) {
        // Skips the request entirely when there is no model, so the view is never notified.
        if (model == null) {
            return;
        }
        model.getDonationDonationPayInfo(charityId)
                .enqueue(new BaseCallback<BaseResponse<DonationDonationPayBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<DonationDonationPayBean>> response) {
                        try {
                            // Status 1 delivers the DonationDonationPayBean result to
                            // setDonationDonationPayInfo; 101 toasts "-1"; 0 toasts the result's
                            // message.
                            if (response.body().getStatus() == 1) {
                                getView().setDonationDonationPayInfo(response.body().getResult());
                            } else if (response.body().getStatus() == 101) {
                                getView().showToast("-1");
                            } else if (response.body().getStatus() == 0) {
                                getView().showToast(response.body().getResult().getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataEmpty(String msg) {
                        // Ignores msg and toasts the fixed "-2".
                        getView().showToast("-2");
                    }
                });
    }

    /**
     * 生成捐赠支付订单
     */
    public void submitDonationDonationPayInfo(String jsonData) {
        // jsonData goes straight to the model; this presenter neither builds nor checks it, and an
        // unset model drops the submission.
        if (model == null) {
            return;
        }
        model.submitDonationDonationPayInfo(jsonData)
                .enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                        try {
                            // On status 1 only the result's message string goes to
                            // successfulSubmission; statuses other than 1, 101 and 0 produce no
                            // view call.
                            if (response.body().getStatus() == 1) {
                                getView().successfulSubmission(response.body().getResult().getMessage());
                            } else if (response.body().getStatus() == 101) {
                                getView().showToast("-1");
                            } else if (response.body().getStatus() == 0) {
                                getView().showToast(response.body().getResult().getMessage());
                            }
                        } catch (Exception e) {
                            // Read errors on the body are printed and swallowed, so a failed parse
                            // gives the view no feedback.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataEmpty(String msg) {
                        // msg is dropped here too, and the toast reads "-2".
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
