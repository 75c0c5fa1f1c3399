/*
 * Sends a login-password change request through the model and turns the server status into a view
 * call: status 1 reports success, statuses 101 and 0 show a toast, and any other status shows
 * nothing. updateUserPassword acts only if a model is attached, and onViewDestroy stops the
 * model's requests when the view goes away.
 */
package com.mall.gooddynamicmall.userinformation.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.userinformation.model.ChangeLoginPasswordModel;
import com.mall.gooddynamicmall.userinformation.view.ChangeLoginPasswordView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * 修改登录密码调用*/

public class ChangeLoginPasswordPresenter extends BasePresenter<ChangeLoginPasswordModel, ChangeLoginPasswordView> {

    /**
     * 修改登录密码*/

    public void updateUserPassword(String params){
        if (null != model){
            // params is passed to the model unchanged. The call runs asynchronously, and its
            // result arrives in one of the two callbacks below.
            model.updateUserPassword(params).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        // A null body throws here and lands in the catch, so in that case the view
                        // gets no message at all.
                        if (response.body().getStatus() == 1){
                            getView().modifySuccessfully();
                        }else if (response.body().getStatus() == 101){
                            getView().showToast("-1");
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    getView().showToast("-1");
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
