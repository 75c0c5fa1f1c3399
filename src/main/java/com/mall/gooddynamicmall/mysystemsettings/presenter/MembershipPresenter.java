/*
 * Fetches the current member's profile, copies it into a local UserInfo record, stores that
 * record, and then hands it to the view. The reply's result carries a token plus a nested member
 * object whose fields are copied one at a time. The stored rows to update are picked by the
 * fetched token. Any status other than 1 shows the server's message. The empty-data path shows the
 * literal "-1", unlike the "-2" used by the other presenters here. onViewDestroy stops the model's
 * requests.
 */
package com.mall.gooddynamicmall.mysystemsettings.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.UserInformationBean;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.mysystemsettings.model.MembershipModel;
import com.mall.gooddynamicmall.mysystemsettings.view.MembershipView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class MembershipPresenter extends BasePresenter<MembershipModel, MembershipView> {

    /**
     * If no model is attached, nothing is fetched, stored or shown.
     */
    public void getUserInformationBean(String url ){
        if (null != model) {
            model.getUserInformationBean(url).enqueue(new BaseCallback<BaseResponse<UserInformationBean>>(){
                @Override
                public void onSuccess(Response<BaseResponse<UserInformationBean>> response) {
                    // The result is read before the status check, and it is also the source of the
                    // message in the else branch. A null body throws here, and nothing in this
                    // callback catches it.
                    UserInformationBean bean=response.body().getResult();
                    if (1==response.body().getStatus()){
                        UserInfo userInfo=new UserInfo();
                        // The token comes from the outer result, while every field below comes
                        // from the nested getMem() object. If getMem() returns null, the next line
                        // throws.
                        userInfo.setToken(bean.getToken());
                        userInfo.setAgentid(bean.getMem().getAgentid());
                        userInfo.setAlipay_number(bean.getMem().getAlipay_number());
                        userInfo.setCard_name(bean.getMem().getCard_name());
                        userInfo.setCard_number(bean.getMem().getCard_number());
                        userInfo.setCredit1(bean.getMem().getCredit1());
                        userInfo.setCredit2(bean.getMem().getCredit2());
                        userInfo.setCredit3(bean.getMem().getCredit3());
                        userInfo.setLevel(bean.getMem().getLevel());
                        userInfo.setMobile(bean.getMem().getMobile());
                        userInfo.setNickname(bean.getMem().getNickname());
                        userInfo.setOpenid(bean.getMem().getOpenid());
                        userInfo.setPwd_status(bean.getMem().getPwd_status());
                        userInfo.setRealname(bean.getMem().getRealname());
                        // The copy goes by hand, not by matching names. status takes the member's
                        // isblack value, and a few others differ too: talen takes talent and
                        // userId takes id.
                        userInfo.setStatus(bean.getMem().getIsblack());
                        userInfo.setToken_time(bean.getMem().getToken_time());
                        userInfo.setTyoo(bean.getMem().getTyoo());
                        userInfo.setUserId(bean.getMem().getId());
                        userInfo.setAvatar(bean.getMem().getAvatar());
                        userInfo.setAgentname(bean.getMem().getAgentname());
                        userInfo.setAgentmobile(bean.getMem().getAgentmobile());
                        userInfo.setActivation(bean.getMem().getActivation());
                        userInfo.setSteps(bean.getMem().getSteps());
                        userInfo.setDistance(bean.getMem().getDistance());
                        userInfo.setCalorie(bean.getMem().getCalorie());
                        userInfo.setDaylove(bean.getMem().getDaylove());
                        userInfo.setMission_target_steps(bean.getMem().getMission_target_steps());
                        userInfo.setFee(bean.getMem().getFee());
                        userInfo.setTalen(bean.getMem().getTalent());
                        userInfo.setPartner_city(bean.getMem().getPartner_city());
                        userInfo.setPartner_city_status(bean.getMem().getPartner_city_status());
                        userInfo.setTalenname(bean.getMem().getTalenname());
                        userInfo.setIsBusiness(bean.getMem().getIsBusiness());
                        userInfo.setPaymentCode(bean.getMem().getPaymentCode());
                        userInfo.setIsUserPaymentCode(bean.getMem().getIsUserPaymentCode());
                        userInfo.setLevelname(bean.getMem().getLevelname());
                        userInfo.setOpenTrade(bean.getMem().getOpenTrade());
                        userInfo.setXjURL(bean.getMem().getXjURL());
                        userInfo.setStepkey(bean.getMem().getStepkey());
                        // updateAll gets the condition "token = ? " bound to the fetched token, so
                        // stored rows with that token take the copied values. This write happens
                        // before the view is told.
                        userInfo.updateAll("token = ? ", bean.getToken());
                        // The view gets the same object that was just written, not a fresh read
                        // from storage.
                        getView().setUseInfo(userInfo);
                    }else {
                        // Every status other than 1, including 101 and 0, ends here and shows the
                        // result's message.
                        getView().showToast(response.body().getResult().getMessage());
                    }
                }
                @Override
                public void onDataEmpty(String data) {
                    getView().showToast("-1");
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
