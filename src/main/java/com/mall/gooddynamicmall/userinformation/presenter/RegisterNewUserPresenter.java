/*
 * Drives the registration screen with two independent requests, toRegister and getVerifycode. Each
 * forwards its params string to the model and turns the reply into a view call. Both act only when
 * a model is attached, and onViewDestroy stops the model's requests.
 */
package com.mall.gooddynamicmall.userinformation.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.userinformation.model.RegisterNewUserModel;
import com.mall.gooddynamicmall.userinformation.view.RegisterNewUserView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * 注册界面调用*/

public class RegisterNewUserPresenter extends BasePresenter<RegisterNewUserModel, RegisterNewUserView> {


    /**
     * 注册用户
     * */

    public void toRegister(String params){
        if (null != model){
            model.toRegister(params).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        // Status 1 passes the server's message to registerSuccessfully; every
                        // other status shows that message as a toast.
                        if (response.body().getStatus() == 1){
                            getView().registerSuccessfully(response.body().getResult().getMessage());
                        }else{
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        // Unlike the other callbacks in this class, a failure here, such as a null
                        // body or result, still gives the user a "-2" toast, and only while a view
                        // is attached.
                        if (null != getView()){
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

    /**
     * 获取注册时需要的验证码。
     * */

    public void getVerifycode(String params){
        if (null != model){
            model.getVerifycode(params).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        BaseEntity getRegVerifycode = response.body().getResult();
                        // Status 1 shows a fixed confirmation, and any other status shows the
                        // server's message. A null body throws before either, and nothing is
                        // shown.
                        if (1 == response.body().getStatus()){
                            getView().showToast("发送成功!");
                        }else {
                            getView().showToast(getRegVerifycode.getMessage());
                        }
                    }catch (Exception e){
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
        if (null != model){
            model.stopRequest();
        }
    }
}
