/*
 * Drives the cash purchase flow for CashConversionView through CashConversionModel. Each method
 * enqueues one call and reads the body's status: 1 passes data to the view, 101 shows the toast
 * "-1", and anything else shows getMessage() from the result. An empty reply always shows "-2". No
 * state is kept between calls, so any order among them rests with the view.
 */
package com.mall.gooddynamicmall.businesscircle.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.TradingExBean;
import com.mall.gooddynamicmall.businesscircle.date.WeChatPayBean;
import com.mall.gooddynamicmall.businesscircle.model.CashConversionModel;
import com.mall.gooddynamicmall.businesscircle.view.CashConversionView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class CashConversionPresenter extends BasePresenter<CashConversionModel, CashConversionView> {


    //购买商家的商品时候调用的接口
    public void getShopTradingEx(String json) {
        // With no model the request is skipped and the view hears nothing.
        if (model != null) {
            model.getShopTradingEx(json).enqueue(new BaseCallback<BaseResponse<TradingExBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<TradingExBean>> response) {
                    // Status 0, or any code other than 1 and 101, goes to the else branch. For
                    // example, status 0 shows whatever getMessage() returns on the TradingExBean,
                    // a method it inherits rather than declares.
                    if (response.body().getStatus() == 1) {
                        getView().getShopTradingEx(response.body().getResult());
                    } else if (response.body().getStatus() == 101) {
                        getView().showToast("-1");
                    } else {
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

    //点击确认购买进行的信息提交，成功时不通知界面
    public void palyCashPurchase(String json) {
        if (model != null) {
            model.palyCashPurchase(json).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    // Any thrown exception is only printed; unlike the goods-info presenter, no
                    // "-2" toast follows.
                    try {
                        if (response.body().getStatus() != 1) {
                            if (response.body().getStatus() == 101) {
                                getView().showToast("-1");
                            } else {
                                getView().showToast(response.body().getResult().getMessage());
                            }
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
     * Fetches the WeChatPayBean for payment. On status 1 the whole result goes to
     * getWeChatPayBean.
     */
    public void getPayment(String json) {
        if (model != null) {
            model.getPayment(json).enqueue(new BaseCallback<BaseResponse<WeChatPayBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<WeChatPayBean>> response) {
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().getWeChatPayBean(response.body().getResult());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        // Failures while reading the reply are printed and otherwise dropped, so
                        // the view gets no callback.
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
     * On status 1 the view receives just the message string from the result, the same field the
     * failure branch shows as a toast.
     */
    public void getBusinessOrderInfo(String json) {
        if (model != null) {
            model.getBusinessOrderInfo(json).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().getBusinessOrderInfo(response.body().getResult().getMessage());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else {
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

    @Override
    protected void onViewDestroy() {
        if (model != null) {
            // Runs when the view is destroyed so the model can stop its requests; it is skipped
            // when no model exists.
            model.stopRequest();
        }
    }


}
