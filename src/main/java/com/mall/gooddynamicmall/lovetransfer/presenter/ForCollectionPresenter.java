package com.mall.gooddynamicmall.lovetransfer.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.lovetransfer.model.ForCollectionModel;
import com.mall.gooddynamicmall.lovetransfer.view.ForCollectionView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * Drives the collection screen with three asynchronous requests: load order details, submit them,
 * and cancel a trade. Each enqueues a Call from ForCollectionModel and dispatches on the response
 * status. Status 1 calls a specific view method, 101 and 0 show toasts, and other values do
 * nothing. Every callback wraps its work in try/catch, so a null body or a view exception is
 * printed and dropped. None of the methods run without a model, and onViewDestroy asks the model
 * to stop requests.
 */
public class ForCollectionPresenter extends BasePresenter<ForCollectionModel, ForCollectionView> {


    /**
     * Asynchronously loads order details; on status 1 the whole OrderDetailsInfoBean goes to
     * setOrderDetailsInfo.
     */
    public void orderDetailsInfo(String parmeter){
        if (model != null) {
            model.orderDetailsInfo(parmeter).enqueue(new BaseCallback<BaseResponse<OrderDetailsInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<OrderDetailsInfoBean>> response) {
                    // Any exception here is printed and not rethrown, so the view simply receives
                    // nothing.
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().setOrderDetailsInfo(response.body().getResult());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            // Status 0 reads the toast text from the result bean's message.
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
     * Submits order details. On status 1 only the result's message string reaches the view,
     * through submitOrderDetailsInfo.
     */
    public void submitOrderDetailsInfo(String parmeter) {
        if (model != null) {
            model.submitOrderDetailsInfo(parmeter).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    // On failure, such as a null body or a view exception, the error is printed
                    // and the view gets nothing.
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
     * Cancels a trade using the given id string. On status 1 the result message goes to
     * tradePostCancel, 101 and 0 show toasts, and other statuses are ignored.
     */
    public void getTradePostCancel(String parmeter){
        if (model != null) {
            model.getTradePostCancel(parmeter).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    // Exceptions are printed, not passed on, so a failed cancel is silent on
                    // screen.
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().tradePostCancel(response.body().getResult().getMessage());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            // Status 0 uses the result bean's message as toast text.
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
     * Delegates teardown to the model's stopRequest; nothing happens if no model is set.
     */
    @Override
    protected void onViewDestroy() {
        if(model != null){
            model.stopRequest();
        }
    }

}
