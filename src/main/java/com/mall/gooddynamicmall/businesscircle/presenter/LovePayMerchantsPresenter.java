/*
 * Presenter that sends two love-pay requests through the model and routes each reply to
 * LovePayMerchantsView. submitPayLoveInfo fetches a PayLoveInfoBean and hands it to the view,
 * while submitPayLoveInfoPay submits the payment and passes on only the result message. Both calls
 * are skipped when no model is attached, and onViewDestroy stops the model's requests once the
 * view goes away.
 */
package com.mall.gooddynamicmall.businesscircle.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.PayLoveInfoBean;
import com.mall.gooddynamicmall.businesscircle.model.LovePayMerchantsModel;
import com.mall.gooddynamicmall.businesscircle.view.LovePayMerchantsView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class LovePayMerchantsPresenter extends BasePresenter<LovePayMerchantsModel,LovePayMerchantsView> {


    /**
     * Runs when the view is destroyed so the model's pending requests are stopped along with it;
     * the null check covers a presenter whose model was never attached.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }

    /**
     * Sends the JSON string data to the model and enqueues the call, so the reply arrives later in
     * onSuccess or onDataEmpty rather than being returned here.
     */
    public void submitPayLoveInfo(String data){
        if (model != null){
            model.submitPayLoveInfo(data).enqueue(new BaseCallback<BaseResponse<PayLoveInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<PayLoveInfoBean>> response) {
                    // Status 1 passes the result to the view, 101 is reported as the toast code
                    // "-1", and 0 shows the server's message from the result; any other status
                    // makes no view call at all.
                    if (response.body().getStatus() == 1){
                        getView().setPayLoveInfoBean(response.body().getResult());
                    }else if (response.body().getStatus() == 101){
                        getView().showToast("-1");
                    }else if (response.body().getStatus() == 0){
                        getView().showToast(response.body().getResult().getMessage());
                    }
                }

                @Override
                public void onDataEmpty(String data) {
                    // An empty reply is reported to the view with the code "-2".
                    getView().showToast("-2");
                }
            });
        }
    }

    public void submitPayLoveInfoPay(String data){
        if (model != null){
            model.submitPayLoveInfoPay(data).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    if (response.body().getStatus() == 1){
                        // Unlike the info request, success hands the view only the result's
                        // message string, not the whole entity.
                        getView().setsubmitPayLoveInfoPay(response.body().getResult().getMessage());
                    }else if (response.body().getStatus() == 101){
                        getView().showToast("-1");
                    }else if (response.body().getStatus() == 0){
                        getView().showToast(response.body().getResult().getMessage());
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
