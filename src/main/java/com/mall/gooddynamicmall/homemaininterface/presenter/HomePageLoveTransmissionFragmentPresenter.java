/*
 * Requests a love delivery: receiveLoveDelivery enqueues the model's call built from a request
 * body string and routes the answer by status. Status 1 goes to getTradeInfo with the
 * LoveDeliveryBean, 101 to a "-1" toast and 0 to the server's message. Requests are skipped when
 * model is null, and onViewDestroy asks the model to stop.
 */
package com.mall.gooddynamicmall.homemaininterface.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.homemaininterface.date.LoveDeliveryBean;
import com.mall.gooddynamicmall.homemaininterface.model.HomePageLoveTransmissionFragmentModel;
import com.mall.gooddynamicmall.homemaininterface.view.HomePageLoveTransmissionFragmentView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class HomePageLoveTransmissionFragmentPresenter extends BasePresenter<HomePageLoveTransmissionFragmentModel, HomePageLoveTransmissionFragmentView> {

    @Override
    protected void onViewDestroy() {
        if (model != null){
            model.stopRequest();
        }
    }

    public void receiveLoveDelivery(String body){

        if (model != null){

            model.receiveLoveDelivery(body).enqueue(new BaseCallback<BaseResponse<LoveDeliveryBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<LoveDeliveryBean>> response) {

                    try {

                        if (response.body().getStatus() == 1){
                            getView().getTradeInfo(response.body().getResult());
                        }else if (response.body().getStatus() == 101){
                            getView().showToast("-1");
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }

                    } catch (Exception e) {
                        // Exceptions, such as one from a null body, are only printed, and no toast
                        // follows.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onDataEmpty(String errorLog) {
                    // Unlike the other presenters' "-2", onDataEmpty here shows "-1", the same
                    // code as status 101, so both cases reach the view as one code.
                    getView().showToast("-1");
                }
            });

        }

    }

}
