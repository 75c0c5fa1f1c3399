/*
 * Backs a trading screen with three asynchronous calls keyed by a member id string: loading trade
 * info, submitting a trade post and fetching the member level. All three follow the same flow:
 * check the inherited model, enqueue its call, then map the BaseResponse status to a view update
 * or a toast. Status 1 is success, 101 shows "-1", 0 shows the server's message from the result,
 * and any other status gives no feedback. Every empty-data callback here shows "-1".
 */
package com.mall.gooddynamicmall.lovetransfer.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.MemLevelBean;
import com.mall.gooddynamicmall.lovetransfer.date.TradeBean;
import com.mall.gooddynamicmall.lovetransfer.model.LoveTradingModel;
import com.mall.gooddynamicmall.lovetransfer.view.LoveTradingView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class LoveTradingPresenter extends BasePresenter<LoveTradingModel, LoveTradingView> {
    /**
     * The TradeBean result goes to setViewInfo only on status 1. Reading a missing body or result
     * throws NullPointerException, which the catch prints and otherwise drops.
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
     * Unlike getTradeInfo, success passes only the result's message to the view callback of the
     * same name. For example, a reply with status 1 and message m leads to
     * submitTradeTradePost(m).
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
                    getView().showToast("-1");
                }
            });
        }
    }


    /**
     * On status 0 the message is read from the MemLevelBean result itself, so that bean must carry
     * a message for the toast to appear.
     */
    public void getMemLevel(String memID) {
        if (model != null) {
            model.getMemLevel(memID).enqueue(new BaseCallback<BaseResponse<MemLevelBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<MemLevelBean>> response) {
                    try {
                        if (response.body().getStatus() == 1) {
                            // The level result is not used on success.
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
     * Stops the model's requests, and is skipped when no model is attached.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }
}
