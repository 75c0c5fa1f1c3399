/*
 * Loads order details for the complete-order screen. orderDetailsInfo enqueues the model's request
 * and maps the response status onto the view. Status 1 passes the OrderDetailsInfoBean to
 * setOrderDetailsInfo, 101 and 0 show toasts, and other values are ignored. With no model attached
 * the method does nothing. onViewDestroy passes teardown to the model through stopRequest.
 */
package com.mall.gooddynamicmall.lovetransfer.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.lovetransfer.model.CompleteTheOrderModel;
import com.mall.gooddynamicmall.lovetransfer.view.CompleteTheOrderView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class CompleteTheOrderPresenter extends BasePresenter<CompleteTheOrderModel, CompleteTheOrderView> {


    /**
     * Starts the request and returns immediately; every outcome reaches the view only through the
     * callback.
     */
    public void orderDetailsInfo(String parmeter){
        if (model != null) {
            model.orderDetailsInfo(parmeter).enqueue(new BaseCallback<BaseResponse<OrderDetailsInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<OrderDetailsInfoBean>> response) {
                    // Unlike the other presenters here, this callback has no try/catch. A null
                    // body or an exception thrown by the view propagates out of onSuccess into
                    // BaseCallback.
                    if (response.body().getStatus() == 1) {
                        getView().setOrderDetailsInfo(response.body().getResult());
                    } else if (response.body().getStatus() == 101) {
                        getView().showToast("-1");
                    } else if (response.body().getStatus() == 0) {
                        // Status 0 takes its toast text from the result bean's message field, so
                        // the result must be present.
                        getView().showToast(response.body().getResult().getMessage());
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // Empty data shows "-2", as in the other order-detail presenters.
                    getView().showToast("-2");
                }

            });
        }
    }

    @Override
    protected void onViewDestroy() {
        if(model != null){
            model.stopRequest();
        }
    }

}
