/*
 * Requests the signed-in member's profile for a token through the model. It copies the member
 * fields of a status-1 reply into a UserInfo record, updates the stored rows that carry that
 * token, and passes the record to the view. Any other status reaches the view as a toast of the
 * reply's message, and an empty reply reaches it as the code "-1". A second method sends a
 * membership request for the same token. When the view is destroyed, the model is asked to stop
 * its requests.
 */
package com.mall.gooddynamicmall.homemaininterface.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.base.UserInformationBean;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homemaininterface.model.HomePageMyFramentModel;
import com.mall.gooddynamicmall.homemaininterface.view.HomePageMyFramentView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class HomePageMyFramentPresenter extends BasePresenter<HomePageMyFramentModel, HomePageMyFramentView> {


    /**
     * Runs at the view's teardown. Both request methods need a model, so a null model means
     * nothing was sent and there is nothing to stop.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null) {
            model.stopRequest();
        }
    }

    /**
     * Nothing is sent without a model. The reply is handled in the callback below, which gets the
     * view through getView() only when the reply arrives.
     */
    public void getUserInformationBean(String token) {
        if (model != null) {
            model.getUserInformationBean(token).enqueue(new BaseCallback<BaseResponse<UserInformationBean>>() {
                @Override
                public void onDataEmpty(String message) {
                    // The message argument is not passed on. The view receives the fixed code "-1"
                    // instead.
                    getView().showToast("-1");
                }

                @Override
                public void onSuccess(Response<BaseResponse<UserInformationBean>> response) {
                    try {
                        // The result is read before the status is checked. A null body throws
                        // here, and the catch below only prints it, so the view gets neither a
                        // toast nor user info.
                        UserInformationBean userInformationBean = response.body().getResult();
                        // Status 1 is the only success case. For any other value, the result's own
                        // message is shown as a toast.
                        if (1 == response.body().getStatus()) {

                            // The record is built fresh rather than loaded, so only the fields set
                            // below take part in the update. Every value except the token comes
                            // from the nested mem object.
                            UserInfo lUserInfo = new UserInfo();
                            lUserInfo.setToken(userInformationBean.getToken());
                            lUserInfo.setAgentid(userInformationBean.getMem().getAgentid());
                            lUserInfo.setAlipay_number(userInformationBean.getMem().getAlipay_number());
                            lUserInfo.setCard_name(userInformationBean.getMem().getCard_name());
                            lUserInfo.setCard_number(userInformationBean.getMem().getCard_number());
                            lUserInfo.setCredit1(userInformationBean.getMem().getCredit1());
                            lUserInfo.setCredit2(userInformationBean.getMem().getCredit2());
                            lUserInfo.setCredit3(userInformationBean.getMem().getCredit3());
                            lUserInfo.setLevel(userInformationBean.getMem().getLevel());
                            lUserInfo.setMobile(userInformationBean.getMem().getMobile());
                            lUserInfo.setNickname(userInformationBean.getMem().getNickname());
                            lUserInfo.setOpenid(userInformationBean.getMem().getOpenid());
                            lUserInfo.setPwd_status(userInformationBean.getMem().getPwd_status());
                            lUserInfo.setRealname(userInformationBean.getMem().getRealname());
                            // The stored status is filled from the member's isblack value.
                            lUserInfo.setStatus(userInformationBean.getMem().getIsblack());
                            lUserInfo.setToken_time(userInformationBean.getMem().getToken_time());
                            lUserInfo.setTyoo(userInformationBean.getMem().getTyoo());
                            lUserInfo.setUserId(userInformationBean.getMem().getId());
                            lUserInfo.setAvatar(userInformationBean.getMem().getAvatar());
                            lUserInfo.setAgentname(userInformationBean.getMem().getAgentname());
                            lUserInfo.setAgentmobile(userInformationBean.getMem().getAgentmobile());
                            lUserInfo.setActivation(userInformationBean.getMem().getActivation());
                            lUserInfo.setSteps(userInformationBean.getMem().getSteps());
                            lUserInfo.setDistance(userInformationBean.getMem().getDistance());
                            lUserInfo.setCalorie(userInformationBean.getMem().getCalorie());
                            lUserInfo.setDaylove(userInformationBean.getMem().getDaylove());
                            lUserInfo.setMission_target_steps(userInformationBean.getMem().getMission_target_steps());
                            lUserInfo.setFee(userInformationBean.getMem().getFee());
                            // setTalen receives the value of getTalent.
                            lUserInfo.setTalen(userInformationBean.getMem().getTalent());
                            lUserInfo.setPartner_city(userInformationBean.getMem().getPartner_city());
                            lUserInfo.setPartner_city_status(userInformationBean.getMem().getPartner_city_status());
                            lUserInfo.setTalenname(userInformationBean.getMem().getTalenname());
                            lUserInfo.setIsBusiness(userInformationBean.getMem().getIsBusiness());
                            lUserInfo.setPaymentCode(userInformationBean.getMem().getPaymentCode());
                            lUserInfo.setIsUserPaymentCode(userInformationBean.getMem().getIsUserPaymentCode());
                            lUserInfo.setLevelname(userInformationBean.getMem().getLevelname());
                            lUserInfo.setOpenTrade(userInformationBean.getMem().getOpenTrade());
                            lUserInfo.setXjURL(userInformationBean.getMem().getXjURL());
                            lUserInfo.setStepkey(userInformationBean.getMem().getStepkey());
                            // LitePal's updateAll writes these values onto every stored UserInfo
                            // row whose token column equals the reply's token. It inserts nothing,
                            // so when no row matches, nothing is saved.
                            lUserInfo.updateAll("token = ? ", userInformationBean.getToken());//保存会员信息
                            // The view gets this in-memory record whether or not any stored row
                            // was updated.
                            getView().setUseInfo(lUserInfo);
                        } else {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        // Any exception raised while reading or copying the reply ends here. The
                        // view is not told.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Sends the membership request for the token only when a model exists.
     */
    public void getMemberMembership(String token) {
        if (model != null) {
            model.getMemberMembership(token).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onDataEmpty(String message) {

                }

                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        if ("1".equals(response)) {
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
