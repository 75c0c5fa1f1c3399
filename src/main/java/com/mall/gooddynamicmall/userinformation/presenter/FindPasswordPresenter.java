/*
 * Backs the find-password screen. It requests a verification code, submits a
 * forgotten-payment-password reset, and marks the locally stored user as having a password through
 * upadateUserInfo. Both network methods pass their params string to the model unchanged and act
 * only if a model is attached. Each turns the reply status into either a success call or a toast
 * on the view. onViewDestroy stops the model's requests.
 */
package com.mall.gooddynamicmall.userinformation.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.userinformation.model.FindPasswordModel;
import com.mall.gooddynamicmall.userinformation.view.FindPasswordView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import org.litepal.crud.DataSupport;

import retrofit2.Response;

/**
 * 找回密码界面调用*/

public class FindPasswordPresenter extends BasePresenter<FindPasswordModel, FindPasswordView> {

    /**
     * 修改支付密码成功修改用户表中更改密码的状态*/

    public void upadateUserInfo(){
        // Requires at least one stored UserInfo row. findFirst returns null on an empty table, and
        // user.getId() would then throw.
        UserInfo user = DataSupport.findFirst(UserInfo.class);
        UserInfo userInfo = new UserInfo();
        userInfo.setPwd_status("1");
        // A fresh object holding only pwd_status is used so that LitePal's update(id) writes just
        // that column on the first row. The other stored fields stay as they were.
        userInfo.update(user.getId());
    }

    /**
     * 获取验证码*/
    public void getVerifycode(String params){
        if (null != model){
            model.getVerifycode(params).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        BaseEntity getRegVerifycode = response.body().getResult();
                        // Any status other than 1 shows the server's message instead of the fixed
                        // text.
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


    /**
     * 忘记支付密码*/

    public void userForgetPayPassword(String params){
        if (null != model){
            model.userForgetPayPassword(params).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        // Only statuses 1 and 0 produce feedback; any other status leaves the view
                        // unchanged.
                        if (response.body().getStatus() == 1){
                            getView().successfulPwad();
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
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
