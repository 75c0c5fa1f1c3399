package com.mall.gooddynamicmall.lovetransfer.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.lovetransfer.model.DetallesDeLoveDealModel;
import com.mall.gooddynamicmall.lovetransfer.view.DetallesDeLoveDealView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * Loads order details for the love-deal details screen. orderDetailsInfo enqueues the model's
 * request and dispatches on the response status. Status 1 gives the bean to the view, 101 and 0
 * show toasts, and anything else is dropped. Exceptions inside the callback are caught and
 * printed. The view is destroyed via onViewDestroy, which asks the model to stop its requests.
 */
public class DetallesDeLoveDealPresenter extends BasePresenter<DetallesDeLoveDealModel, DetallesDeLoveDealView> {


    /**
     * Returns at once; results arrive asynchronously through the callback. If no model is set, the
     * call is a no-op.
     */
    public void orderDetailsInfo(String parmeter){
        if (model != null) {
            model.orderDetailsInfo(parmeter).enqueue(new BaseCallback<BaseResponse<OrderDetailsInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<OrderDetailsInfoBean>> response) {
                    // Catching here means a null body or a view-side failure is only printed, so
                    // the screen receives neither data nor a toast.
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().setOrderDetailsInfo(response.body().getResult());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            // A status-0 reply shows the message carried inside the result bean.
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                     }
                }

                @Override
                public void onDataEmpty(String msg) {
                    getView().showToast("-2");
                }

            });
        }
    }

    /**
     * Delegates teardown to the model, guarded against a missing model.
     */
    @Override
    protected void onViewDestroy() {
        if(model != null){
            model.stopRequest();
        }
    }

}
