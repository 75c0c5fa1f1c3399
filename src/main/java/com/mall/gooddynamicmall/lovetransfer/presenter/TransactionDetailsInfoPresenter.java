/*
 * Shows and acts on one transaction's details: loading order details, submitting an order action
 * and cancelling a trade post, each keyed by a member id string. Every method builds its call from
 * the inherited model and enqueues it only if the model exists. The BaseResponse status then maps
 * to a view method on 1, a "-1" toast on 101, and the server's message on 0, with no reaction to
 * other values. None of the onSuccess bodies catch exceptions, so a reply without a body or result
 * throws from the callback.
 */
package com.mall.gooddynamicmall.lovetransfer.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.lovetransfer.model.TransactionDetailsInfoModel;
import com.mall.gooddynamicmall.lovetransfer.view.TransactionDetailsInfoView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class TransactionDetailsInfoPresenter extends BasePresenter<TransactionDetailsInfoModel, TransactionDetailsInfoView> {


    /**
     * Passes the whole OrderDetailsInfoBean to setOrderDetailsInfo on success. For status 0 the
     * message is read from that bean.
     */
    public void orderDetailsInfo(String memId) {
        if (model != null) {
            model.orderDetailsInfo(memId).enqueue(new BaseCallback<BaseResponse<OrderDetailsInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<OrderDetailsInfoBean>> response) {
                    if (response.body().getStatus() == 1) {
                        getView().setOrderDetailsInfo(response.body().getResult());
                    } else if (response.body().getStatus() == 101) {
                        getView().showToast("-1");
                    } else if (response.body().getStatus() == 0) {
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


    /**
     * On status 1 only the result's message reaches submitOrderDetailsInfo, so a success reply
     * must include a result or reading the message throws.
     */
    public void submitOrderDetailsInfo(String memId) {
        if (model != null) {
            model.submitOrderDetailsInfo(memId).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    if (response.body().getStatus() == 1) {
                        getView().submitOrderDetailsInfo(response.body().getResult().getMessage());
                    } else if (response.body().getStatus() == 101) {
                        getView().showToast("-1");
                    } else if (response.body().getStatus() == 0) {
                        getView().showToast(response.body().getResult().getMessage());
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    getView().showToast("-1");
                }
            });
        }
    }

    /**
     * Unlike the cancel in the transaction record presenter, tradePostCancel here receives the
     * result's message on success. Empty data shows "-1".
     */
    public void getTradePostCancel(String memId) {
        if (model != null) {
            model.getTradePostCancel(memId).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    if (response.body().getStatus() == 1) {
                        getView().tradePostCancel(response.body().getResult().getMessage());
                    } else if (response.body().getStatus() == 101) {
                        getView().showToast("-1");
                    } else if (response.body().getStatus() == 0) {
                        getView().showToast(response.body().getResult().getMessage());
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    getView().showToast("-1");
                }
            });
        }
    }


    /**
     * Hands teardown to the model's stopRequest behind the same null check the request methods
     * use.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }
}
