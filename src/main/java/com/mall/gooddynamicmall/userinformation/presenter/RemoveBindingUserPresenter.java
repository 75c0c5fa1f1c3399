/*
 * Handles unbinding a user in two steps: getVerifycode asks the server for a code, then
 * removeBinding submits the unbinding request. Both forward params to the model unchanged, show
 * the server's message on the view, and run only if a model is attached. Nothing in this class
 * checks that a code was requested before removeBinding is called; that order is left to the view
 * that calls them.
 */
package com.mall.gooddynamicmall.userinformation.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.userinformation.model.RemoveBindingUserModel;
import com.mall.gooddynamicmall.userinformation.view.RemoveBindingUserView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * 验证码的获取与绑定用户的解除*/

public class RemoveBindingUserPresenter extends BasePresenter<RemoveBindingUserModel, RemoveBindingUserView> {


    /**
     * 获取验证码    获取到验证码之后才可以解除绑定*/

    public void getVerifycode(String params){
        if (null != model){
            model.getVerifycode(params).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        BaseEntity verifycode = response.body().getResult();
                        if (1 == response.body().getStatus()){
                            // Both branches show the server's message, so status 1 differs only in
                            // reading it through response.body() a second time. The user sees the
                            // same text either way.
                            getView().showToast(response.body().getResult().getMessage());
                        }else {
                            getView().showToast(verifycode.getMessage());
                        }
                    } catch (Exception e){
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

    /**
     * 获取到验证码之后才可以解除绑定
     * */

    public void removeBinding(String params){
        if (null != model){
            model.removeBinding(params).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        // Status 1 hands the message to the view's removeBinding callback; any
                        // other status shows it as a toast.
                        if (1 == response.body().getStatus()){
                            getView().removeBinding(response.body().getResult().getMessage());
                        }else {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        // A throw, for example from a null body, still shows "-2" if a view is
                        // attached.
                        if (null != getView()){
                            getView().showToast("-2");
                        }
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // Empty data shows "-1", the same literal the code request uses.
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
