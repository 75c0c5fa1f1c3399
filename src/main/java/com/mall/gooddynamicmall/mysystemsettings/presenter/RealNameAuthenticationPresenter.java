/*
 * Backs the real-name authentication screen with five requests, each sent by URL through the
 * model. They read certification info, confirm a successful certification, submit
 * payment-information authentication, read the authenticated payment information, and read whether
 * the user is real-name verified. Every reply follows one rule. Status 1 passes the result to a
 * view method for that request, 101 shows "-1", 0 shows the server's message, and other statuses
 * are ignored. The empty-data path shows "-2". onViewDestroy stops the model's requests.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.date.CertificationInfoBean;
import com.mall.gooddynamicmall.mysystemsettings.date.HaveRealNameBean;
import com.mall.gooddynamicmall.mysystemsettings.date.RealPeopleCertificationBean;
import com.mall.gooddynamicmall.mysystemsettings.model.RealNameAuthenticationModel;
import com.mall.gooddynamicmall.mysystemsettings.view.RealNameAuthenticationView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import retrofit2.Response;

public class RealNameAuthenticationPresenter extends BasePresenter<RealNameAuthenticationModel, RealNameAuthenticationView> {

    /**
     * The reply carries a CertificationInfoBean, which is handed whole to the view on status 1.
     * Without a model nothing is sent.
     */
    public void getRealPeopleCertificationBean(String url ){
        if (null != model) {
            model.getRealPeopleCertificationBean(url).enqueue(new BaseCallback<BaseResponse<CertificationInfoBean>>(){
                @Override
                public void onSuccess(Response<BaseResponse<CertificationInfoBean>> response) {
                    // This dispatch has no try/catch, so a null body throws from onSuccess itself.
                    if (response.body().getStatus() == 1){
                        getView().getRealPeopleCertificationBean(response.body().getResult());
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

    /**
     * Reports a finished certification to the server. On status 1 the view receives the raw
     * BaseEntity result.
     */
    public void successfullyRealPeopleCertification(String url ){
        if (null != model) {
            model.successfullyRealPeopleCertification(url).enqueue(new BaseCallback<BaseResponse<BaseEntity>>(){
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    // Only the view call on status 1 is guarded. Reading the status, or reading
                    // the message on status 0, can still throw uncaught.
                    if (response.body().getStatus() == 1){
                        try {
                            getView().successfullyRealPeopleCertification(response.body().getResult());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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

    //提交支付信息认证
    public void getAccessInformationAuthentication(String url) {
        // The payment-information submission follows the same null-model rule: if no model is set,
        // nothing is sent.
        if (null != model) {
            model.getAccessInformationAuthentication(url).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    if (response.body().getStatus() == 1){
                        // The raw BaseEntity result goes to getBaseEntityInfo, and the view reads
                        // whatever fields it needs from it.
                        getView().getBaseEntityInfo(response.body().getResult());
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

    //获取当前用户认证的支付信息
    public void getThePaymentInformation(String url) {
        if (null != model) {
            // This reply is typed as RealPeopleCertificationBean. That is a different type from
            // the CertificationInfoBean returned by getRealPeopleCertificationBean above.
            model.getThePaymentInformation(url).enqueue(new BaseCallback<BaseResponse<RealPeopleCertificationBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<RealPeopleCertificationBean>> response) {
                    if (response.body().getStatus() == 1){
                        getView().getThePaymentInformation(response.body().getResult());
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

    //获取是否实名验证的当前用户信息
    public void getHaveRealNameInfo(String url) {
        // UtilMethod.InitRetrofit() runs before the model check, so it runs on every call even
        // when no request follows. No other method in this class calls it.
        UtilMethod.InitRetrofit();
        if (null != model) {
            model.getHaveRealNameInfo(url).enqueue(new BaseCallback<BaseResponse<HaveRealNameBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<HaveRealNameBean>> response) {
                    // As in the other methods here, a null body or a null result on status 0 is
                    // not caught in this callback.
                    if (response.body().getStatus() == 1){
                        getView().getHaveRealNameInfo(response.body().getResult());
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

    /**
     * Delegates to model.stopRequest() when a model is set.
     */
    @Override
    protected void onViewDestroy() {
        if (null != model) {
            model.stopRequest();
        }
    }
}
