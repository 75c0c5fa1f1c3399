/*
 * Bridges BusinessCircleGoodsInfoModel and its view. Each public method enqueues one request and,
 * when the reply arrives, maps the body's status code to a view call. Status 1 delivers data, 0
 * shows the server message, 101 sends the view to login, and any other status produces nothing.
 * Both methods do nothing while no model is attached, and onViewDestroy hands teardown to the
 * model.
 */
package com.mall.gooddynamicmall.businesscircle.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.businesscircle.date.PlaceTheOrderBean;
import com.mall.gooddynamicmall.businesscircle.date.ShopTradingDetailBean;
import com.mall.gooddynamicmall.businesscircle.model.BusinessCircleGoodsInfoModel;
import com.mall.gooddynamicmall.businesscircle.view.BusinessCircleGoodsInfoView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class BusinessCircleGoodsInfoPresenter extends BasePresenter<BusinessCircleGoodsInfoModel, BusinessCircleGoodsInfoView> {

    /**
     * Loads trading detail. On status 1 the view gets only the goods part of the result, not the
     * whole bean.
     */
    public void getTradingDetailInfo(String json) {
        if (model != null) {
            model.getTradingDetailInfo(json).enqueue(new BaseCallback<BaseResponse<ShopTradingDetailBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<ShopTradingDetailBean>> response) {
                    // Any exception thrown while reading the body or updating the view is
                    // printed, and the view gets the same "-2" toast as an empty response.
                    try {
                        // body() is read again for each comparison. A status outside 1, 0 and 101
                        // falls through every branch without any view call.
                        if (response.body().getStatus() == 1) {
                            getView().getGoodsInfo(response.body().getResult().getGoods());
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        } else if (response.body().getStatus() == 101) {
                            getView().jumpTheLogin();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().showToast("-2");
                        }
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // The msg argument is ignored, and the view always gets "-2".
                    getView().showToast("-2");
                }
            });
        }
    }

    /**
     * Places the order. On success only the order id reaches the view, through placeTheOrder.
     */
    public void placeTheOrder(String json) {
        if (model != null) {
            model.placeTheOrder(json).enqueue(new BaseCallback<BaseResponse<PlaceTheOrderBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<PlaceTheOrderBean>> response) {
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().placeTheOrder(response.body().getResult().getOrderid());
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        } else if (response.body().getStatus() == 101) {
                            // For status 101 this path calls loginAgain, whereas
                            // getTradingDetailInfo calls jumpTheLogin.
                            getView().loginAgain();
                        }
                    } catch (Exception e) {
                        // Same fallback as in getTradingDetailInfo: the stack trace is printed,
                        // then a "-2" toast is shown if a view is still attached.
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().showToast("-2");
                        }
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
        // Guarded because a presenter without a model has nothing to stop.
        if (model != null) {
            model.stopRequest();
        }
    }
}
