/*
 * Drives a buying screen through three asynchronous server calls, each taking one member id
 * string: sending a verification code, loading trade info and submitting a trade post. Each public
 * method gets a call from the inherited model, enqueues it, and routes the parsed BaseResponse
 * back to the view by its status code. The view is only touched from inside the callbacks. Every
 * method, including onViewDestroy, uses the same model field and does nothing when it is null.
 */
package com.mall.gooddynamicmall.lovetransfer.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.TradeBean;
import com.mall.gooddynamicmall.lovetransfer.model.LoveAreBuyingModel;
import com.mall.gooddynamicmall.lovetransfer.view.LoveAreBuyingView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class LoveAreBuyingPresenter extends BasePresenter<LoveAreBuyingModel, LoveAreBuyingView> {


    /**
     * Success is judged by status alone: status 1 shows a fixed success toast, and every other
     * status shows the result's message. The result is read before the status check, so a null
     * body throws right there. The catch then only prints the stack trace and leaves the view
     * untouched.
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
                    // Empty data shows the literal "-2" rather than the msg argument.
                    getView().showToast("-2");
                }
            });
        }
    }

    /**
     * Status 1 passes the TradeBean to setViewInfo, 101 shows "-1" and 0 shows the result's
     * message. Any other status falls through every branch, so nothing is shown. For status 0 the
     * message comes from the same TradeBean, so a null result throws and the catch swallows it.
     */
    public void getTradeInfo(String memId) {
        if (model != null) {
            model.getTradeInfo(memId).enqueue(new BaseCallback<BaseResponse<TradeBean>>() {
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
                    getView().showToast("-2");
                }
            });
        }
    }

    /**
     * Uses the same status routing as getTradeInfo. On status 1, only the result's message string
     * is passed to the view's submitTradeTradePost, not the entity itself.
     */
    public void submitTradeTradePost(String memId) {
        if (model != null) {
            model.submitTradeTradePost(memId).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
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
                    getView().showToast("-2");
                }
            });
        }
    }

    /**
     * Forwards teardown to the model's stopRequst under the same null guard the request methods
     * use.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequst();
        }
    }
}
