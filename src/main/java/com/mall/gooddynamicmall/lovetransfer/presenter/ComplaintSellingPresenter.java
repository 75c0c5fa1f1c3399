/*
 * Drives the complaint screen. Each public method enqueues one request from ComplaintSellingModel
 * and routes the decoded BaseResponse to the view by its status field. Status 1 passes the result,
 * or its message, to a dedicated view method; 101 and 0 show toasts, and any other status does
 * nothing. Without an attached model, both methods are silent no-ops. onViewDestroy calls
 * stopRequest on the model when the view goes away.
 */
package com.mall.gooddynamicmall.lovetransfer.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.lovetransfer.model.ComplaintSellingModel;
import com.mall.gooddynamicmall.lovetransfer.view.ComplaintSellingView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class ComplaintSellingPresenter extends BasePresenter<ComplaintSellingModel, ComplaintSellingView> {


    /**
     * Fetches order details asynchronously. The method returns at once, and the view only hears
     * back through the callback below.
     */
    public void orderDetailsInfo(String parmeter){
        if (model != null) {
            model.orderDetailsInfo(parmeter).enqueue(new BaseCallback<BaseResponse<OrderDetailsInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<OrderDetailsInfoBean>> response) {
                    // Any exception here is caught and only printed, for example a null body from
                    // response.body() or a failure inside a view method. In that case the view
                    // gets nothing.
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().setOrderDetailsInfo(response.body().getResult());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            // Status 0 reads its toast text from the result bean's own message, so
                            // a status-0 reply needs a result object to produce a toast.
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
     * Uses the same status dispatch as orderDetailsInfo, but on status 1 only the result's message
     * string is forwarded to the view, not the entity.
     */
    public void submitOrderDetailsInfo(String parmeter) {
        if (model != null) {
            model.submitOrderDetailsInfo(parmeter).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().submitOrderDetailsInfo(response.body().getResult().getMessage());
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
                    getView().showToast("-2");
                }

            });
        }
    }

    /**
     * Hands teardown to the model; with no model attached nothing happens.
     */
    @Override
    protected void onViewDestroy() {
        if(model != null){
            model.stopRequest();
        }
    }

}
