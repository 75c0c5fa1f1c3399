/*
 * Supports a selling screen with three asynchronous calls keyed by a member id string: requesting
 * a verification code, loading trade info and submitting a trade post. Each method takes its call
 * from the inherited model, skips everything when the model is null, and handles the reply inside
 * try/catch. A null body or result therefore only prints a stack trace. In the trade calls, status
 * 1 means success, 101 shows "-1", 0 shows the server message, and other values change nothing.
 * The verification call shows the message for every status other than 1.
 */
package com.mall.gooddynamicmall.lovetransfer.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.TradeBean;
import com.mall.gooddynamicmall.lovetransfer.model.SellLoveModel;
import com.mall.gooddynamicmall.lovetransfer.view.SellLoveView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class SellLovePresenter extends BasePresenter<SellLoveModel, SellLoveView> {

    /**
     * The result entity is read before the status test so its message can be shown for any failing
     * status. A null result on a failing status throws inside the try, and nothing is shown.
     */
    public void getVerifycode(String memID) {
        if (model != null) {
            model.getVerifycode(memID).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        BaseEntity baseEntity = response.body().getResult();
                        if (1 == response.body().getStatus()) {
                            getView().showToast("发送成功!");
                        } else {
                            getView().showToast(baseEntity.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // Empty data for the code request shows "-1", not the msg argument.
                    getView().showToast("-1");
                }
            });
        }
    }

    /**
     * Routes the TradeBean to setViewInfo on status 1 only. The status-0 toast reads its message
     * from that same bean.
     */
    public void getTradeInfo(String memID) {
        if (model != null) {
            model.getTradeInfo(memID).enqueue(new BaseCallback<BaseResponse<TradeBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<TradeBean>> response) {
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().setViewInfo(response.body().getResult());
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
                    getView().showToast("-1");
                }
            });
        }
    }

    /**
     * Success hands only the result's message string to the view's submitTradeTradePost, so a
     * status-1 reply needs a non-null result.
     */
    public void submitTradeTradePost(String memID) {
        if (model != null) {
            model.submitTradeTradePost(memID).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().submitTradeTradePost(response.body().getResult().getMessage());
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
                }
            });
        }
    }


    /**
     * Asks the model to stop its requests when one is attached.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }

}
