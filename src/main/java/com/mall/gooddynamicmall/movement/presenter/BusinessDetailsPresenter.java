/*
 * Fetches business details for a charity activity through BusinessDetailsModel and hands them to
 * BusinessDetailsView. getAPIInterfaceBaseInfo enqueues the model's call, and its callback picks a
 * view method from the body's status. onViewDestroy stops the model's requests once the view is
 * destroyed.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.movement.date.BusinessDetailsBean;
import com.mall.gooddynamicmall.movement.model.BusinessDetailsModel;
import com.mall.gooddynamicmall.movement.view.BusinessDetailsView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class BusinessDetailsPresenter extends BasePresenter<BusinessDetailsModel, BusinessDetailsView> {

    public BusinessDetailsPresenter() {

    }

    /**
     * 参与活动
     * @param charityId 活动编号
     */
    public void getAPIInterfaceBaseInfo(String charityId) {
        // No model means no call is enqueued and the view is never notified.
        if (model == null) {
            return;
        }
        model.getAPIInterfaceBaseInfo(charityId)
                .enqueue(new BaseCallback<BaseResponse<BusinessDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<BusinessDetailsBean>> response) {
                        try {
                            // Status 1 delivers the BusinessDetailsBean result to
                            // setBusinessDetailsInfo; 101 and 0 become toasts ("-1" and the
                            // result's message), and any other status is ignored.
                            if (response.body().getStatus() == 1) {
                                getView().setBusinessDetailsInfo(response.body().getResult());
                            } else if (response.body().getStatus() == 101) {
                                getView().showToast("-1");
                            } else if (response.body().getStatus() == 0) {
                                getView().showToast(response.body().getResult().getMessage());
                            }
                        } catch (Exception e) {
                            // Exceptions from a missing body or result are printed only, with no
                            // view call.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataEmpty(String msg) {
                        // The message passed in is not used; the toast text is the fixed "-2".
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
