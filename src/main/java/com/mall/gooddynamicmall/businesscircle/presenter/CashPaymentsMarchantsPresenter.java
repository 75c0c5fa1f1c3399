/*
 * Connects CashPaymentsMarchantsModel to its view for paying a merchant: one method loads the
 * SubmitPayCashBean and the other submits the amount. Both map status 1 to a data call on the
 * view, 101 to the toast "-1", and any other status to the server's message. Both show "-2" for an
 * empty reply.
 */
package com.mall.gooddynamicmall.businesscircle.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.SubmitPayCashBean;
import com.mall.gooddynamicmall.businesscircle.model.CashPaymentsMarchantsModel;
import com.mall.gooddynamicmall.businesscircle.view.CashPaymentsMarchantsView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class CashPaymentsMarchantsPresenter extends BasePresenter<CashPaymentsMarchantsModel, CashPaymentsMarchantsView> {

    //给商家转取积分时获取银行卡数据
    public void getSubmitPayCashBean(String json) {
        if (model != null) {
            model.getSubmitPayCashBean(json).enqueue(new BaseCallback<BaseResponse<SubmitPayCashBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<SubmitPayCashBean>> response) {
                    // Status 0, or any code besides 1 and 101, lands in the else branch, which
                    // reads getMessage() from the SubmitPayCashBean result.
                    if (response.body().getStatus() == 1) {
                        // The whole bean is handed over, so the view reads id, xianjin and the
                        // account numbers itself.
                        getView().setSubmitPayCashBean(response.body().getResult());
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

    //给商家转取积分时候 提交转账的金额
    public void setSubmitPayCashPay(String json) {
        if (model != null) {
            model.setSubmitPayCashPay(json).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    if (response.body().getStatus() == 1) {
                        // Only the message text from the result reaches submitPayCashPay; the rest
                        // of the reply is not passed on.
                        getView().submitPayCashPay(response.body().getResult().getMessage());
                    } else if (response.body().getStatus() == 101) {
                        getView().showToast("-1");
                    } else {
                        getView().showToast(response.body().getResult().getMessage());
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // The msg argument is not used.
                    getView().showToast("-2");
                }
            });
        }
    }


    @Override
    protected void onViewDestroy() {
        if (model != null) {
            // Lets the model stop its requests once the view is gone.
            model.stopRequest();
        }
    }
}
