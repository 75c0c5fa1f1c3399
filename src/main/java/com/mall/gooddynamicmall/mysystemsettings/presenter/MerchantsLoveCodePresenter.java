/*
 * Drives the merchant love-code screen with three independent requests, each sent by URL through
 * the model. They fetch the user's payment-code data, submit merchant parameters, and fetch a
 * random string. All three share one reply rule. Status 1 gives the view a value specific to the
 * request, 101 shows "-1", 0 shows the server's message, and other statuses are ignored. The
 * empty-data path shows "-2". An exception while reading a reply is printed and dropped, and the
 * view is not told. This class imposes no order among the calls.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.model.MerchantsLoveCodeModel;
import com.mall.gooddynamicmall.mysystemsettings.view.MerchantsLoveCodeView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class MerchantsLoveCodePresenter extends BasePresenter<MerchantsLoveCodeModel, MerchantsLoveCodeView> {

    //获取二维码数据
    public void getUserPaymentCode(String url) {
        // With no model attached the request is skipped and setCodeInfo is never called.
        if (null != model) {
            model.getUserPaymentCode(url).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        if (response.body().getStatus() == 1){
                            // The whole result entity goes to setCodeInfo, unlike merchantsLove
                            // below, which passes only its message.
                            getView().setCodeInfo(response.body().getResult());
                        }else if (response.body().getStatus() == 101){
                            getView().showToast("-1");
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onDataEmpty(String data) {
                    getView().showToast("-2");
                }
            });
        }

    }
    //上传商家参数
    public void merchantsLove(String url) {
        // Same null-model rule as above: nothing is submitted and the view hears nothing.
        if (null != model) {
            model.merchantsLove(url).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        if (response.body().getStatus() == 1){
                            // Only the message text of the result reaches the view on success.
                            getView().merchantsLove(response.body().getResult().getMessage());
                        }else if (response.body().getStatus() == 101){
                            getView().showToast("-1");
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onDataEmpty(String data) {
                    getView().showToast("-2");
                }
            });
        }

    }
    //获取随机字符串
    public void getRandomString(String url) {
        // The fetched string is delivered only through the view's getRandomString callback. This
        // method returns nothing.
        if (null != model) {
            model.getRandomString(url).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        if (1 == response.body().getStatus()) {
                            // The view receives just the is_string field of the result. A null
                            // result throws and is swallowed by the catch below.
                            getView().getRandomString(response.body().getResult().getIs_string());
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
                public void onDataEmpty(String data) {
                    getView().showToast("-2");
                }
            });
        }
    }
    @Override
    protected void onViewDestroy() {
        if (null != model) {
            // running requests are not stopped here
        }
    }
}
