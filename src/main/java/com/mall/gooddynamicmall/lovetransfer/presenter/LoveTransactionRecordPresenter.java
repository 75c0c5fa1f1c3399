/*
 * Fetches a member's trade post log, sends a trading verification code and cancels a trade post.
 * Each is an asynchronous call taken from the inherited model and enqueued only when that model is
 * not null. Replies are routed by BaseResponse status: 1 reaches a dedicated view method, 101
 * shows "-1", 0 shows the result's message, and other values are dropped. Unlike the sibling
 * presenters, the onSuccess bodies here have no try/catch, so a null body or result throws out of
 * the callback instead of being printed.
 */
package com.mall.gooddynamicmall.lovetransfer.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.TradePostLogListBean;
import com.mall.gooddynamicmall.lovetransfer.model.LoveTransactionRecordModel;
import com.mall.gooddynamicmall.lovetransfer.view.LoveTransactionRecordView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class LoveTransactionRecordPresenter extends BasePresenter<LoveTransactionRecordModel, LoveTransactionRecordView> {


    /**
     * Status 1 passes the TradePostLogListBean to the view's getInfo, so the view receives the
     * whole bean rather than a message.
     */
    public void getTradePostLogList(String memID) {
        if (model != null) {
            model.getTradePostLogList(memID).enqueue(new BaseCallback<BaseResponse<TradePostLogListBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<TradePostLogListBean>> response) {
                    if (response.body().getStatus() == 1) {
                        getView().getInfo(response.body().getResult());
                    } else if (response.body().getStatus() == 101) {
                        getView().showToast("-1");
                    } else if (response.body().getStatus() == 0) {
                        getView().showToast(response.body().getResult().getMessage());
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
     * On status 1 the view is only notified and the BaseEntity result is never read, so a success
     * reply with no result still works.
     */
    public void tradingVerificationCcode(String memID) {
        if (model != null) {
            model.tradingVerificationCcode(memID).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    if (response.body().getStatus() == 1) {
                        getView().tradingVerificationCcode();
                    } else if (response.body().getStatus() == 101) {
                        getView().showToast("-1");
                    } else if (response.body().getStatus() == 0) {
                        getView().showToast(response.body().getResult().getMessage());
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
     * As with the verification call, success calls tradePostCancel with no arguments and ignores
     * the result, while empty data shows "-2".
     */
    public void getTradePostCancel(String memID) {
        if (model != null) {
            model.getTradePostCancel(memID).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    if (response.body().getStatus() == 1) {
                        getView().tradePostCancel();
                    } else if (response.body().getStatus() == 101) {
                        getView().showToast("-1");
                    } else if (response.body().getStatus() == 0) {
                        getView().showToast(response.body().getResult().getMessage());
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
     * Teardown goes through the model's stopRequest when a model exists.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }
}
