/*
 * Loads the list of released caring donations. getCaringDonationReleaseList enqueues the model
 * call and routes the reply by status: it gives the list bean to setCaringDonationReleaseList on
 * 1, toasts "-1" on 101, toasts the result's message on 0, and toasts "-2" from onDataEmpty.
 * Destroying the view calls the model's stopRequest.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.mysystemsettings.date.CaringDonationReleaseListBean;
import com.mall.gooddynamicmall.mysystemsettings.model.CaringDonationModel;
import com.mall.gooddynamicmall.mysystemsettings.view.CaringDonationView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

//MVP Presenter层  主导器  处理各种逻辑业务
public class CaringDonationPresenter extends BasePresenter<CaringDonationModel, CaringDonationView> {
    //获取发布关爱捐赠列表
    public void getCaringDonationReleaseList(String data) {
        if (model != null) {
            model.getCaringDonationReleaseList(data).enqueue(new BaseCallback<BaseResponse<CaringDonationReleaseListBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<CaringDonationReleaseListBean>> response) {
                    // An exception from a null body or result is printed and swallowed, so the
                    // view is not told; citySubmitted in CityGoodwillAmbassadorPresenter toasts
                    // "-2" in that case instead.
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().setCaringDonationReleaseList(response.body().getResult());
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
                public void onDataEmpty(String errorMsg) {
                    getView().showToast("-2");
                }
            });
        }
    }

    /**
     * Skipped when no model was attached.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }
}
