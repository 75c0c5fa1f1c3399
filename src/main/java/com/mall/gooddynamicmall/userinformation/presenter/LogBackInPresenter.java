/*
 * Logs the user in. On status 1 it copies the token and the member fields of the login reply into
 * a new local UserInfo row, then tells the view the login succeeded; any other status shows the
 * server's message. Unlike the other presenters here, its onViewDestroy does nothing, so a login
 * still in flight is not stopped when the view is destroyed.
 */
package com.mall.gooddynamicmall.userinformation.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.userinformation.date.LoginEntity;
import com.mall.gooddynamicmall.userinformation.model.LogBackInModel;
import com.mall.gooddynamicmall.userinformation.view.LogBackInView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * 登录界面调用*/

public class LogBackInPresenter extends BasePresenter<LogBackInModel, LogBackInView> {


    /**
     * 调用登录接口
     * */

    public void loginsUser(String params){
        model.loginsUser(params).enqueue(new BaseCallback<BaseResponse<LoginEntity>>() {
            @Override
            public void onSuccess(Response<BaseResponse<LoginEntity>> response) {
                try {
                    // The result is read before the status check because the failure branch also
                    // needs it for the server's message. A null body or result throws, and the
                    // catch swallows it without telling the view.
                    LoginEntity loginEntity = response.body().getResult();
                    if (1 == response.body().getStatus()){
                        //将获取到的信息保存到本地
                        UserInfo userInfo = new UserInfo();
                        userInfo.setToken(loginEntity.getToken());
                        userInfo.setAgentid(loginEntity.getMem().getAgentid());
                        userInfo.setAlipay_number(loginEntity.getMem().getAlipay_number());
                        userInfo.setCard_name(loginEntity.getMem().getCard_name());
                        userInfo.setCard_number(loginEntity.getMem().getCard_number());
                        userInfo.setCredit1(loginEntity.getMem().getCredit1());
                        userInfo.setCredit2(loginEntity.getMem().getCredit2());
                        userInfo.setCredit3(loginEntity.getMem().getCredit3());
                        userInfo.setLevel(loginEntity.getMem().getLevel());
                        userInfo.setMobile(loginEntity.getMem().getMobile());
                        userInfo.setNickname(loginEntity.getMem().getNickname());
                        userInfo.setOpenid(loginEntity.getMem().getOpenid());
                        userInfo.setPwd_status(loginEntity.getMem().getPwd_status());
                        userInfo.setRealname(loginEntity.getMem().getRealname());
                        // The status column is taken from the member's status field here, whereas
                        // LoginPresenter's profile path stores isblack in the same column.
                        userInfo.setStatus(loginEntity.getMem().getStatus());
                        userInfo.setToken_time(loginEntity.getMem().getToken_time());
                        userInfo.setTyoo(loginEntity.getMem().getTyoo());
                        userInfo.setUserId(loginEntity.getMem().getId());
                        // save() inserts this object as a new row. successfulLogin is reached only
                        // if the save call returns without throwing.
                        userInfo.save();
                        getView().successfulLogin();
                    }else{
                        getView().showToast(loginEntity.getMessage());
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


    /**
     * Left empty, so nothing cancels a pending login request when the view goes away.
     */
    @Override
    protected void onViewDestroy() {

    }
}
