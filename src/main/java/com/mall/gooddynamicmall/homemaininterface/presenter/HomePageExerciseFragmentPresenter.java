/*
 * Drives the exercise home screen: each public method asks the model for one call built from a
 * request body string, enqueues it with a BaseCallback and maps the response status to a view
 * method. In most handlers, status 1 delivers the result, 101 shows the literal "-1" code and 0
 * shows the server's message. getUserInformationBean, uploadPositioning and getVersionControlBean
 * handle statuses their own way. Exceptions inside onSuccess are only printed, so the view gets no
 * toast for them. Requests are skipped when model is null, and onViewDestroy hands cleanup to the
 * model.
 */
package com.mall.gooddynamicmall.homemaininterface.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.base.UserInformationBean;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homemaininterface.date.BannerAdsBean;
import com.mall.gooddynamicmall.homemaininterface.date.BannerImgBean;
import com.mall.gooddynamicmall.homemaininterface.date.CaringDonationListBean;
import com.mall.gooddynamicmall.homemaininterface.date.CodeValidationBean;
import com.mall.gooddynamicmall.homemaininterface.date.CompassionActivityBean;
import com.mall.gooddynamicmall.homemaininterface.date.VersionControlBean;
import com.mall.gooddynamicmall.homemaininterface.model.HomePageExerciseFragmentModel;
import com.mall.gooddynamicmall.homemaininterface.view.HomePageExerciseFragmentView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

public class HomePageExerciseFragmentPresenter extends BasePresenter<HomePageExerciseFragmentModel, HomePageExerciseFragmentView> {

    /**
     * Delegates cleanup to the model's stopRequest, and the null check mirrors the guard in every
     * request method.
     */
    @Override
    protected void onViewDestroy() {
        if (model != null){
            model.stopRequest();
        }
    }

    /**
     * Fetches the user's profile. On status 1 it copies the profile into a UserInfo, stores it and
     * passes it to the view, and any other status shows the server message. onDataEmpty here shows
     * "-2", as most handlers in this class do.
     */
    public void getUserInformationBean(String body){

        if (model != null){

            model.getUserInformationBean(body).enqueue(new BaseCallback<BaseResponse<UserInformationBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<UserInformationBean>> response) {

                    try {

                        // The result is read before the status is checked, so a null body throws
                        // here and lands in the catch, which only prints. The view then gets
                        // neither user info nor a toast.
                        UserInformationBean result = response.body().getResult();

                        if (1 == response.body().getStatus()){

                            // Fields are copied one by one from result.getMem(), so a null mem
                            // throws at the first mem read and the whole save is skipped. A field
                            // added to the member data needs its own line here to reach UserInfo.
                            UserInfo userInfo = new UserInfo();
                            userInfo.setToken(result.getToken());
                            userInfo.setAgentid(result.getMem().getAgentid());
                            userInfo.setAlipay_number(result.getMem().getAlipay_number());
                            userInfo.setCard_name(result.getMem().getCard_name());
                            userInfo.setCard_number(result.getMem().getCard_number());
                            userInfo.setCredit1(result.getMem().getCredit1());
                            userInfo.setCredit2(result.getMem().getCredit2());
                            userInfo.setCredit3(result.getMem().getCredit3());
                            userInfo.setLevel(result.getMem().getLevel());
                            userInfo.setMobile(result.getMem().getMobile());
                            userInfo.setNickname(result.getMem().getNickname());
                            userInfo.setOpenid(result.getMem().getOpenid());
                            userInfo.setPwd_status(result.getMem().getPwd_status());
                            userInfo.setRealname(result.getMem().getRealname());
                            // Some names differ between source and target: setStatus takes
                            // getIsblack and, further down, setTalen takes getTalent, so trace a
                            // field by its getter.
                            userInfo.setStatus(result.getMem().getIsblack());
                            userInfo.setToken_time(result.getMem().getToken_time());
                            userInfo.setTyoo(result.getMem().getTyoo());
                            userInfo.setUserId(result.getMem().getId());
                            userInfo.setAvatar(result.getMem().getAvatar());
                            userInfo.setAgentname(result.getMem().getAgentname());
                            userInfo.setAgentmobile(result.getMem().getAgentmobile());
                            userInfo.setActivation(result.getMem().getActivation());
                            userInfo.setSteps(result.getMem().getSteps());
                            userInfo.setDistance(result.getMem().getDistance());
                            userInfo.setCalorie(result.getMem().getCalorie());
                            userInfo.setDaylove(result.getMem().getDaylove());
                            userInfo.setMission_target_steps(result.getMem().getMission_target_steps());
                            userInfo.setFee(result.getMem().getFee());
                            userInfo.setTalen(result.getMem().getTalent());
                            userInfo.setPartner_city(result.getMem().getPartner_city());
                            userInfo.setPartner_city_status(result.getMem().getPartner_city_status());
                            userInfo.setTalenname(result.getMem().getTalenname());
                            userInfo.setIsBusiness(result.getMem().getIsBusiness());

                            userInfo.setPaymentCode(result.getMem().getPaymentCode());
                            userInfo.setIsUserPaymentCode(result.getMem().getIsUserPaymentCode());
                            userInfo.setLevelname(result.getMem().getLevelname());
                            userInfo.setOpenTrade(result.getMem().getOpenTrade());
                            userInfo.setXjURL(result.getMem().getXjURL());
                            userInfo.setStepkey(result.getMem().getStepkey());
                            // Saves through updateAll with the condition "token = ? " bound to the
                            // response token, before the view gets the object. Any exception
                            // thrown by this call is caught below, and setUseInfo is then skipped.
                            userInfo.updateAll("token = ? ", result.getToken());

                            // The view receives the same UserInfo instance that was just saved.
                            getView().setUseInfo(userInfo);

                        }else {
                            // Covers 0, 101 and every other non-1 status alike, all showing the
                            // result's message rather than the "-1" code other handlers in this
                            // class use for 101.
                            getView().showToast(response.body().getResult().getMessage());
                        }

                    } catch (Exception e) {
                        // Prints only, so no toast is shown and the view keeps whatever user info
                        // it already had.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onDataEmpty(String errorLog) {
                    // Shows the literal "-2" code. In this class "-2" marks onDataEmpty, while
                    // "-1" marks status 101.
                    getView().showToast("-2");
                }
            });

        }

    }

    /**
     * Loads banner images: status 1 passes the whole BannerImgBean result to the view, 101 shows
     * "-1", 0 shows the message, and other statuses do nothing.
     */
    public void getBannerImgInfo(String body){

        if (model != null){

            model.getBannerImgInfo(body).enqueue(new BaseCallback<BaseResponse<BannerImgBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BannerImgBean>> response) {

                    try {

                        if (response.body().getStatus() == 1){
                            getView().setBannerImgInfo(response.body().getResult());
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
                public void onDataEmpty(String errorLog) {
                    getView().showToast("-2");
                }
            });

        }

    }

    /**
     * Submits a scanned code. Statuses 1 and 0 both only show the server's message, so success and
     * refusal reach the user the same way and differ only in the text.
     */
    public void getScanCode(String body){

        if (model != null){

            model.getScanCode(body).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {

                    try {

                        if (response.body().getStatus() == 1){

                            getView().showToast(response.body().getResult().getMessage());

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
                public void onDataEmpty(String errorLog) {
                    getView().showToast("-2");
                }
            });

        }

    }

    /**
     * Sends the position body. The view hears nothing from onSuccess whatever the status, so only
     * onDataEmpty, with its "-2" code, reaches the user.
     */
    public void uploadPositioning(String body){

        if (model != null){

            model.uploadPositioning(body).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {

                    try {
                        if (response.body().getStatus() == 1){
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onDataEmpty(String errorLog) {
                    getView().showToast("-2");
                }
            });

        }

    }

    /**
     * Loads the donation list and hands the whole CaringDonationListBean to the view on status 1.
     * Statuses 101 and 0 follow the class's usual toasts.
     */
    public void getCaringDonationList(String body){

        if (model != null){

            model.getCaringDonationList(body).enqueue(new BaseCallback<BaseResponse<CaringDonationListBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<CaringDonationListBean>> response) {

                    try {

                        if (response.body().getStatus() == 1){
                            getView().setCaringDonationList(response.body().getResult());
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
                public void onDataEmpty(String errorLog) {
                    getView().showToast("-2");
                }
            });

        }

    }

    /**
     * On status 1 the view receives only the message string from the result, through
     * setKeepTheStep, not the entity itself.
     */
    public void keepTheStep(String body){

        if (model != null){

            model.keepTheStep(body).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {

                    try {

                        if (response.body().getStatus() == 1){
                            getView().setKeepTheStep(response.body().getResult().getMessage());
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
                public void onDataEmpty(String errorLog) {
                    getView().showToast("-2");
                }
            });

        }

    }

    /**
     * Status 1 passes the CompassionActivityBean result to the view. The constant-first
     * comparisons behave the same as the other handlers' status == 1.
     */
    public void getCompassionActivityInfo(String body){

        if (model != null){

            model.getCompassionActivityInfo(body).enqueue(new BaseCallback<BaseResponse<CompassionActivityBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<CompassionActivityBean>> response) {

                    try {
                        if (1 == response.body().getStatus()){
                            getView().setCompassionActivityInfo(response.body().getResult());
                        }else if (101 == response.body().getStatus()){
                            getView().showToast("-1");
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onDataEmpty(String errorLog) {
                    getView().showToast("-2");
                }
            });

        }

    }

    /**
     * Same dispatch as getCompassionActivityInfo, delivering a BannerAdsBean through
     * setBannerAdsInfo.
     */
    public void getBannerAdsInfo(String body){

        if (model != null){

            model.getBannerAdsInfo(body).enqueue(new BaseCallback<BaseResponse<BannerAdsBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BannerAdsBean>> response) {

                    try {

                        if (1 == response.body().getStatus()){
                            getView().setBannerAdsInfo(response.body().getResult());
                        }else if (101 == response.body().getStatus()){
                            getView().showToast("-1");
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onDataEmpty(String errorLog) {
                    getView().showToast("-2");
                }
            });

        }

    }

    /**
     * Only status 1 reaches the view. Every other status, any exception and onDataEmpty produce no
     * feedback, so a failed version lookup leaves the screen unchanged.
     */
    public void getVersionControlBean(String body){

        if (model != null){

            model.getVersionControlBean(body).enqueue(new BaseCallback<BaseResponse<VersionControlBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<VersionControlBean>> response) {

                    try {
                        if (1 == response.body().getStatus()){
                            getView().setVersionControlBean(response.body().getResult());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onDataEmpty(String errorLog) {

                }
            });

        }

    }

    /**
     * Validates a scanned code. On status 1 the CodeValidationBean is handed to the view's
     * getCodeValidationBean, which is called with the result rather than asked for it.
     */
    public void scanCodeValidation(String body){

        if (model != null){

            model.scanCodeValidation(body).enqueue(new BaseCallback<BaseResponse<CodeValidationBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<CodeValidationBean>> response) {

                    try {
                        if (1 == response.body().getStatus()){
                            getView().getCodeValidationBean(response.body().getResult());
                        }else if (101 == response.body().getStatus()){
                            getView().showToast("-1");
                        }else if (response.body().getStatus() == 0){
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onDataEmpty(String errorLog) {
                    getView().showToast("-2");
                }
            });

        }

    }

}
