/*
 * Loads order details and submits an order action for one member id string, routing each
 * asynchronous reply to LoveOrderInfoView by the status inside BaseResponse. Both methods use the
 * inherited model and do nothing when it is null. Both wrap result handling in try/catch, so a
 * missing body or result only prints a stack trace. onViewDestroy asks the same model to stop its
 * requests.
 */
package com.mall.gooddynamicmall.lovetransfer.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.lovetransfer.model.LoveOrderInfoModel;
import com.mall.gooddynamicmall.lovetransfer.view.LoveOrderInfoView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class LoveOrderInfoPresenter extends BasePresenter<LoveOrderInfoModel, LoveOrderInfoView> {


    /**
     * Status 1 hands the OrderDetailsInfoBean to setOrderDetailsInfo, 101 shows "-1" and 0 shows
     * the bean's own message. Any other status is ignored with no feedback.
     */
    public void orderDetailsInfo(String memId) {
        if (model != null) {
            model.orderDetailsInfo(memId).enqueue(new BaseCallback<BaseResponse<OrderDetailsInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<OrderDetailsInfoBean>> response) {
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().setOrderDetailsInfo(response.body().getResult());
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
                    // Empty data shows "-2", as in the other order-detail presenters.
                    getView().showToast("-2");
                }
            });
        }
    }


    /**
     * Only the message string of the result reaches the view on success, so the view gets no other
     * entity fields. A status-1 reply with a null result throws, and the catch prints it.
     */
    public void submitOrderDetailsInfo(String memId) {
        if (model != null) {
            model.submitOrderDetailsInfo(memId).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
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
                    // Empty data shows "-1" here, whereas orderDetailsInfo shows "-2".
                    getView().showToast("-1");
                }
            });
        }
    }


    /**
     * Request stopping runs through the model and is skipped when no model is attached.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }
}
