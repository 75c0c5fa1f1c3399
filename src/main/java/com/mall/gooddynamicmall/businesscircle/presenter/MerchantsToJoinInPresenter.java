/*
 * Presenter that loads merchant join-in info and submits orders through the model, routing each
 * reply to MerchantsToJoinInView. Both replies are read the same way: status 1 hands the result to
 * the view, 101 sends the toast code "-1", 0 shows the result's message, and other statuses do
 * nothing. Each request is skipped when no model is attached, and onViewDestroy stops the model's
 * requests.
 */
package com.mall.gooddynamicmall.businesscircle.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.MerchantsToJoinInBean;
import com.mall.gooddynamicmall.businesscircle.model.MerchantsToJoinInModel;
import com.mall.gooddynamicmall.businesscircle.view.MerchantsToJoinInView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class MerchantsToJoinInPresenter extends BasePresenter<MerchantsToJoinInModel, MerchantsToJoinInView> {

    /**
     * Stops the model's requests when the view is destroyed; without a model there is nothing to
     * stop.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }

    /**
     * Enqueues the info request built from the JSON string data; the outcome is delivered
     * asynchronously to the callback below.
     */
    public void getMerchantsToJoinInInfo(String data){
        if (model != null){
            model.getMerchantsToJoinInInfo(data).enqueue(new BaseCallback<BaseResponse<MerchantsToJoinInBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<MerchantsToJoinInBean>> response) {
                    // Any exception raised while handling the response, such as a null body or
                    // result, is reported to the view as the code "-2" if the view is attached.
                    try{
                        if (response.body().getStatus() == 1){
                            getView().setMerchantsToJoinInBeanInfo(response.body().getResult());
                        }else if (response.body().getStatus() == 101){
                            getView().showToast("-1");
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    }catch (Exception e){
                        // The view may already be detached when the failure is handled, so it is
                        // checked before showing the code.
                        if (getView() != null){
                            getView().showToast("-2");
                        }
                    }

                }

                @Override
                public void onDataEmpty(String data) {
                    getView().showToast("-2");
                }
            });
        }
    }

    /**
     * Submits an order; on status 1 the whole BaseEntity result goes to the view, and errors while
     * reading the reply are caught and reported exactly as in the info request.
     */
    public void submitOrders(String data){
        if (model != null){
            model.submitOrders(data).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try{
                        if (response.body().getStatus() == 1){
                            getView().submitOrders(response.body().getResult());
                        }else if (response.body().getStatus() == 101){
                            getView().showToast("-1");
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    }catch (Exception e){
                        if (getView() != null){
                            getView().showToast("-2");
                        }
                    }

                }

                @Override
                public void onDataEmpty(String data) {
                    getView().showToast("-2");
                }
            });
        }
    }
}
