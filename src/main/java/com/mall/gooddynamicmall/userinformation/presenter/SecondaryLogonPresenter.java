/*
 * Logs a returning user in again. loginsUser sends the credentials and, on status 1, uses the
 * returned token for two independent follow-ups: a profile fetch and a longitude/latitude report.
 * The profile path differs from LoginPresenter's in two ways. It writes the fields into the
 * existing local UserInfo rows with updateAll instead of inserting a new one, and it shows "-1"
 * whenever the profile cannot be stored. The view learns of success only through successfulLogin
 * after that write, and onViewDestroy stops the model's requests.
 */
package com.mall.gooddynamicmall.userinformation.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.base.UserInformationBean;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.userinformation.date.LoginEntity;
import com.mall.gooddynamicmall.userinformation.model.SecondaryLogonModel;
import com.mall.gooddynamicmall.userinformation.view.SecondaryLogonView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * 继续登录界面调用*/

public class SecondaryLogonPresenter extends BasePresenter<SecondaryLogonModel, SecondaryLogonView> {


    /**
     * 更新登录*/

    public void loginsUser(String params, final String strLngs, final String strLast){
        // params goes to the model unchanged. The coordinates are final so that the callback below
        // can capture them.
        model.loginsUser(params).enqueue(new BaseCallback<BaseResponse<LoginEntity>>() {
            @Override
            public void onSuccess(Response<BaseResponse<LoginEntity>> response) {
                try {
                    // Read first because the failure branch needs its message. A null body or
                    // result throws into the outer catch, which shows nothing.
                    LoginEntity loginEntity = response.body().getResult();
                    if (1 == response.body().getStatus()){
                        // Each follow-up has its own try, so a JSONException while building one
                        // body still lets the other request be sent.
                        try {
                            //登录成功请求个人信息接口
                            JSONObject object = new JSONObject();
                            // Body example: {"token":"abc"}, with the token taken from the login
                            // reply.
                            object.put("token",loginEntity.getToken());
                            getUserInformationBean(object.toString());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            //登录成功上传登录时获取到的经纬度
                            JSONObject object = new JSONObject();
                            object.put("token",loginEntity.getToken());
                            // strLngs goes under lngs. A null argument makes JSONObject remove the
                            // key instead of failing, so the body would then carry only token and
                            // lats.
                            object.put("lngs",strLngs);
                            //纬度
                            object.put("lats",strLast);
                            uploadPositioning(object.toString());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        // Any status other than 1 shows the login reply's message and sends
                        // neither follow-up.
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
     * 获取最新用户信息*/

    private void getUserInformationBean(String params){
        // Called only from loginsUser after status 1, with the token JSON as params.
        if (null != model){
            model.getUserInformationBean(params).enqueue(new BaseCallback<BaseResponse<UserInformationBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<UserInformationBean>> response) {
                    try {
                        // Read before the status check. If the body is null this throws, and the
                        // catch below shows "-1".
                        UserInformationBean userInformation = response.body().getResult();
                        // Only status 1 writes the profile. Other statuses write nothing and send
                        // the view "-1".
                        if (1 == response.body().getStatus()){
                            UserInfo userInfo = new UserInfo();
                            // Each setter copies one profile field. With LitePal's updateAll, a
                            // field left at its default, such as a null string from the server, is
                            // not written, so the stored value for that column stays as it was.
                            userInfo.setToken(userInformation.getToken());
                            userInfo.setAgentid(userInformation.getMem().getAgentid());
                            userInfo.setAlipay_number(userInformation.getMem().getAlipay_number());
                            userInfo.setCard_name(userInformation.getMem().getCard_name());
                            userInfo.setCard_number(userInformation.getMem().getCard_number());
                            userInfo.setCredit1(userInformation.getMem().getCredit1());
                            userInfo.setCredit2(userInformation.getMem().getCredit2());
                            userInfo.setCredit3(userInformation.getMem().getCredit3());
                            userInfo.setLevel(userInformation.getMem().getLevel());
                            userInfo.setMobile(userInformation.getMem().getMobile());
                            userInfo.setNickname(userInformation.getMem().getNickname());
                            userInfo.setOpenid(userInformation.getMem().getOpenid());
                            userInfo.setPwd_status(userInformation.getMem().getPwd_status());
                            userInfo.setRealname(userInformation.getMem().getRealname());
                            // The status column gets isblack, and setTalen gets getTalent, the
                            // same mapping LoginPresenter uses.
                            userInfo.setStatus(userInformation.getMem().getIsblack());
                            userInfo.setToken_time(userInformation.getMem().getToken_time());
                            userInfo.setTyoo(userInformation.getMem().getTyoo());
                            userInfo.setUserId(userInformation.getMem().getId());
                            userInfo.setAvatar(userInformation.getMem().getAvatar());
                            userInfo.setAgentname(userInformation.getMem().getAgentname());
                            userInfo.setAgentmobile(userInformation.getMem().getAgentmobile());
                            userInfo.setActivation(userInformation.getMem().getActivation());
                            userInfo.setSteps(userInformation.getMem().getSteps());
                            userInfo.setDistance(userInformation.getMem().getDistance());
                            userInfo.setCalorie(userInformation.getMem().getCalorie());
                            userInfo.setDaylove(userInformation.getMem().getDaylove());
                            userInfo.setMission_target_steps(userInformation.getMem().getMission_target_steps());
                            userInfo.setFee(userInformation.getMem().getFee());
                            userInfo.setTalen(userInformation.getMem().getTalent());
                            userInfo.setPartner_city(userInformation.getMem().getPartner_city());
                            userInfo.setPartner_city_status(userInformation.getMem().getPartner_city_status());
                            userInfo.setTalenname(userInformation.getMem().getTalenname());
                            userInfo.setIsBusiness(userInformation.getMem().getIsBusiness());
                            userInfo.setPaymentCode(userInformation.getMem().getPaymentCode());
                            userInfo.setIsUserPaymentCode(userInformation.getMem().getIsUserPaymentCode());
                            userInfo.setLevelname(userInformation.getMem().getLevelname());
                            userInfo.setOpenTrade(userInformation.getMem().getOpenTrade());
                            userInfo.setXjURL(userInformation.getMem().getXjURL());
                            userInfo.setStepkey(userInformation.getMem().getStepkey());
                            // This rewrites the stored user row (the login screen keeps only one),
                            // so a token renewed by this login replaces the one it held.
                            userInfo.updateAll();
                            // successfulLogin runs whether updateAll changed several rows or none.
                            // On an empty table nothing is written, but the view is still told the
                            // login succeeded.
                            getView().successfulLogin();
                        }else{
                            getView().showToast("-1");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        // A throw while mapping, for example from a null getMem(), shows "-1" only
                        // if a view is still attached.
                        if (null != getView()){
                            getView().showToast("-1");
                        }
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // Empty data shows the same "-1" as a failed status, so the view cannot tell
                    // the two apart.
                    getView().showToast("-1");
                }
            });
        }
    }

    /**
     * 上报定位信息*/

    private void uploadPositioning(String params){
        if (null != model){
            model.uploadPositioning(params).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        int status = response.body().getStatus();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // The upload's reply is not reported to the view. Only empty data reaches it,
                    // with the same "-1" toast the login uses.
                    getView().showToast("-1");
                }
            });
        }
    }

    @Override
    protected void onViewDestroy() {
        // Stops the model's requests when the view is destroyed, but only if a model is attached.
        if (null != model){
            model.stopRequest();
        }
    }
}
