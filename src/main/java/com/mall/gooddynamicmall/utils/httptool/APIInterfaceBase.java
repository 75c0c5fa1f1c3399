/*
 * Declares the Retrofit service, grouped by screen package. Each method posts a RequestBody to a
 * path under the Retrofit base URL and returns an unsent Call. The reply is parsed into a
 * BaseResponse wrapping the named bean, which for many requests is the shared BaseEntity. A Call
 * runs once, through execute or enqueue, and must be cloned to send it again.
 */
package com.mall.gooddynamicmall.utils.httptool;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's requests: each takes the JSON body the screen built and answers a BaseResponse.
 * Beans are named in full, so that each package's section stands on its own.
 */
public interface APIInterfaceBase {

    // ---- userinformation ----

    @POST("app/loginsUser")
    Call<BaseResponse<com.mall.gooddynamicmall.userinformation.date.LoginEntity>> loginsUser(@Body RequestBody body);

    /**
     * Like the other BaseEntity replies here, it has no request-specific bean, only the fields
     * BaseEntity carries.
     */
    @POST("app/uploadPositioning")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> uploadPositioning(@Body RequestBody body);

    /**
     * The reply bean comes from the base package, not from userinformation.date like LoginEntity.
     */
    @POST("app/getUserInformationBean")
    Call<BaseResponse<com.mall.gooddynamicmall.base.UserInformationBean>> getUserInformationBean(@Body RequestBody body);

    @POST("app/getVerifycode")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> getVerifycode(@Body RequestBody body);

    @POST("app/toRegister")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> toRegister(@Body RequestBody body);

    /**
     * A separate path from updateChangePayPassword in the mysystemsettings section.
     */
    @POST("app/userForgetPayPassword")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> userForgetPayPassword(@Body RequestBody body);

    @POST("app/updateUserPassword")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> updateUserPassword(@Body RequestBody body);

    @POST("app/removeBinding")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> removeBinding(@Body RequestBody body);

    /**
     * There is no agreement bean; the reply parses as a plain BaseEntity.
     */
    @POST("app/getUserRegisterAgreement")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> getUserRegisterAgreement(@Body RequestBody body);

    // ---- end userinformation ----

    // ---- homemaininterface ----

    @POST("app/getBannerImgInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.homemaininterface.date.BannerImgBean>> getBannerImgInfo(@Body RequestBody body);

    @POST("app/keepTheStep")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> keepTheStep(@Body RequestBody body);

    @POST("app/getVersionControlBean")
    Call<BaseResponse<com.mall.gooddynamicmall.homemaininterface.date.VersionControlBean>> getVersionControlBean(@Body RequestBody body);

    /**
     * Parses as CodeValidationBean, while getScanCode below answers only a BaseEntity.
     */
    @POST("app/scanCodeValidation")
    Call<BaseResponse<com.mall.gooddynamicmall.homemaininterface.date.CodeValidationBean>> scanCodeValidation(@Body RequestBody body);

    @POST("app/getScanCode")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> getScanCode(@Body RequestBody body);

    @POST("app/getBannerAdsInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.homemaininterface.date.BannerAdsBean>> getBannerAdsInfo(@Body RequestBody body);

    @POST("app/getCaringDonationList")
    Call<BaseResponse<com.mall.gooddynamicmall.homemaininterface.date.CaringDonationListBean>> getCaringDonationList(@Body RequestBody body);

    @POST("app/getCompassionActivityInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.homemaininterface.date.CompassionActivityBean>> getCompassionActivityInfo(@Body RequestBody body);

    /**
     * getTradingArea and getTradingAreaPost both parse as ShopTradingAreaBean, so one reader
     * serves either reply.
     */
    @POST("app/getTradingArea")
    Call<BaseResponse<com.mall.gooddynamicmall.homemaininterface.date.ShopTradingAreaBean>> getTradingArea(@Body RequestBody body);

    @POST("app/getTradingAreaPost")
    Call<BaseResponse<com.mall.gooddynamicmall.homemaininterface.date.ShopTradingAreaBean>> getTradingAreaPost(@Body RequestBody body);

    /**
     * Listed under homemaininterface but parses as the movement package's MyTeamInfoBean, the same
     * bean getMyTeamInfo answers.
     */
    @POST("app/getLoveMyTeamInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.MyTeamInfoBean>> getLoveMyTeamInfo(@Body RequestBody body);

    @POST("app/exitTeam")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> exitTeam(@Body RequestBody body);

    @POST("app/receiveLoveDelivery")
    Call<BaseResponse<com.mall.gooddynamicmall.homemaininterface.date.LoveDeliveryBean>> receiveLoveDelivery(@Body RequestBody body);

    @POST("app/getMemberMembership")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> getMemberMembership(@Body RequestBody body);

    // ---- end homemaininterface ----

    // ---- movement ----

    @POST("app/getLoveDetaiInfoBeanList")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.LoveDetaiInfoBean>> getLoveDetaiInfoBeanList(@Body RequestBody body);

    /**
     * Shares LoveDetaiInfoBean with getLoveDetaiInfoBeanList and getActionDetaiInfo.
     */
    @POST("app/getLoveDetaiIaddloveLog")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.LoveDetaiInfoBean>> getLoveDetaiIaddloveLog(@Body RequestBody body);

    @POST("app/getActionDetaiInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.LoveDetaiInfoBean>> getActionDetaiInfo(@Body RequestBody body);

    /**
     * getTeamMemberInfo and getLoveMyTeamInfoList both parse as TeamMemberBean.
     */
    @POST("app/getTeamMemberInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.TeamMemberBean>> getTeamMemberInfo(@Body RequestBody body);

    @POST("app/getLoveMyTeamInfoList")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.TeamMemberBean>> getLoveMyTeamInfoList(@Body RequestBody body);

    @POST("app/createTeam")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> createTeam(@Body RequestBody body);

    @POST("app/getNewCharityLoveInfoBean")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.NewCharityLoveInfoBean>> getNewCharityLoveInfoBean(@Body RequestBody body);

    @POST("app/getSystemAnnouncement")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.SystemAnnouncementBean>> getSystemAnnouncement(@Body RequestBody body);

    @POST("app/invitedjoin")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> invitedjoin(@Body RequestBody body);

    /**
     * An ordinary request path despite sharing this interface's name; the reply parses as
     * BusinessDetailsBean.
     */
    @POST("app/getAPIInterfaceBaseInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.BusinessDetailsBean>> getAPIInterfaceBaseInfo(@Body RequestBody body);

    @POST("app/getCertificationAnnouncementInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.CertificationAnnouncementInfo>> getCertificationAnnouncementInfo(@Body RequestBody body);

    @POST("app/getCreateTeamInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.CreateTeamInfoBean>> getCreateTeamInfo(@Body RequestBody body);

    /**
     * Same bean type as getLoveMyTeamInfo in the homemaininterface section.
     */
    @POST("app/getMyTeamInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.MyTeamInfoBean>> getMyTeamInfo(@Body RequestBody body);

    @POST("app/dissolutionQuit")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> dissolutionQuit(@Body RequestBody body);

    @POST("app/getDonationDonationPayInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.DonationDonationPayBean>> getDonationDonationPayInfo(@Body RequestBody body);

    @POST("app/submitDonationDonationPayInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> submitDonationDonationPayInfo(@Body RequestBody body);

    @POST("app/getGivingDetailsInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.GivingDetailsInfoBean>> getGivingDetailsInfo(@Body RequestBody body);

    /**
     * The reply bean is AdvisoryDetailsBean, not a bean named after the path.
     */
    @POST("app/getInformationInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.AdvisoryDetailsBean>> getInformationInfo(@Body RequestBody body);

    /**
     * getConsultingInfo and getPlayersShare both parse as ConsultingInfoBean.
     */
    @POST("app/getConsultingInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.ConsultingInfoBean>> getConsultingInfo(@Body RequestBody body);

    @POST("app/getPlayersShare")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.ConsultingInfoBean>> getPlayersShare(@Body RequestBody body);

    /**
     * Listed under movement but parses as a mysystemsettings.date bean.
     */
    @POST("app/getCompassionLoveInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.mysystemsettings.date.CompassionActivityDetailsBean>> getCompassionLoveInfo(@Body RequestBody body);

    @POST("app/getRandomString")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> getRandomString(@Body RequestBody body);

    @POST("app/submitLove")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> submitLove(@Body RequestBody body);

    @POST("app/getMemLevelInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.MemLevelInfoBean>> getMemLevelInfo(@Body RequestBody body);

    @POST("app/getSchoolBusinessInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.SchoolBusinessBean>> getSchoolBusinessInfo(@Body RequestBody body);

    @POST("app/getTaskSingleInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.TaskSingleInfoBean>> getTaskSingleInfo(@Body RequestBody body);

    @POST("app/getTaskSubmittedFor")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> getTaskSubmittedFor(@Body RequestBody body);

    @POST("app/getCodeInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> getCodeInfo(@Body RequestBody body);

    @POST("app/getCodeGenerated")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> getCodeGenerated(@Body RequestBody body);

    @POST("app/getTheGeneralInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.movement.date.TheGeneralBean>> getTheGeneralInfo(@Body RequestBody body);

    // ---- end movement ----

    // ---- mysystemsettings ----

    @POST("app/getArticleInfoBean")
    Call<BaseResponse<com.mall.gooddynamicmall.mysystemsettings.date.ShareDetailBean>> getArticleInfoBean(@Body RequestBody body);

    @POST("app/submitArticleInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> submitArticleInfo(@Body RequestBody body);

    @POST("app/getArticleListBean")
    Call<BaseResponse<com.mall.gooddynamicmall.mysystemsettings.date.ArticleListBean>> getArticleListBean(@Body RequestBody body);

    @POST("app/getBusinessCircleOrderList")
    Call<BaseResponse<com.mall.gooddynamicmall.mysystemsettings.date.BusinessCircleOrderListBean>> getBusinessCircleOrderList(@Body RequestBody body);

    @POST("app/confirmGoods")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> confirmGoods(@Body RequestBody body);

    @POST("app/getCaringDonationReleaseList")
    Call<BaseResponse<com.mall.gooddynamicmall.mysystemsettings.date.CaringDonationReleaseListBean>> getCaringDonationReleaseList(@Body RequestBody body);

    @POST("app/getCityGoodwillAmbassador")
    Call<BaseResponse<com.mall.gooddynamicmall.mysystemsettings.date.CityGoodwillAmbassadorBean>> getCityGoodwillAmbassador(@Body RequestBody body);

    @POST("app/citySubmitted")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> citySubmitted(@Body RequestBody body);

    @POST("app/releaseCompassionActivity")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> releaseCompassionActivity(@Body RequestBody body);

    /**
     * Parses as CompassionLoveBean, a different bean from getCompassionLoveInfo's.
     */
    @POST("app/getCompassionLoveInfoList")
    Call<BaseResponse<com.mall.gooddynamicmall.mysystemsettings.date.CompassionLoveBean>> getCompassionLoveInfoList(@Body RequestBody body);

    @POST("app/updateUserInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> updateUserInfo(@Body RequestBody body);

    @POST("app/getUserPaymentCode")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> getUserPaymentCode(@Body RequestBody body);

    @POST("app/merchantsLove")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> merchantsLove(@Body RequestBody body);

    @POST("app/getMemberMyteamInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.mysystemsettings.date.MemberMyteamInfoBean>> getMemberMyteamInfo(@Body RequestBody body);

    /**
     * The reply parses as RealPeopleCertificationBean, not a bean named after the path.
     */
    @POST("app/getThePaymentInformation")
    Call<BaseResponse<com.mall.gooddynamicmall.mysystemsettings.date.RealPeopleCertificationBean>> getThePaymentInformation(@Body RequestBody body);

    /**
     * The reply parses as CertificationInfoBean, not the bean the path names.
     */
    @POST("app/getRealPeopleCertificationBean")
    Call<BaseResponse<com.mall.gooddynamicmall.mysystemsettings.date.CertificationInfoBean>> getRealPeopleCertificationBean(@Body RequestBody body);

    @POST("app/successfullyRealPeopleCertification")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> successfullyRealPeopleCertification(@Body RequestBody body);

    @POST("app/getHaveRealNameInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.mysystemsettings.date.HaveRealNameBean>> getHaveRealNameInfo(@Body RequestBody body);

    @POST("app/getAccessInformationAuthentication")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> getAccessInformationAuthentication(@Body RequestBody body);

    @POST("app/releaseCaringDonationLoveInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> releaseCaringDonationLoveInfo(@Body RequestBody body);

    @POST("app/logOut")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> logOut(@Body RequestBody body);

    /**
     * A separate path from userForgetPayPassword in the userinformation section.
     */
    @POST("app/updateChangePayPassword")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> updateChangePayPassword(@Body RequestBody body);

    // ---- end mysystemsettings ----

    // ---- lovetransfer ----

    @POST("app/getTradeInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.lovetransfer.date.TradeBean>> getTradeInfo(@Body RequestBody body);

    @POST("app/submitTradeTradePost")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> submitTradeTradePost(@Body RequestBody body);

    @POST("app/getMemLevel")
    Call<BaseResponse<com.mall.gooddynamicmall.lovetransfer.date.MemLevelBean>> getMemLevel(@Body RequestBody body);

    @POST("app/getTradePostLogList")
    Call<BaseResponse<com.mall.gooddynamicmall.lovetransfer.date.TradePostLogListBean>> getTradePostLogList(@Body RequestBody body);

    @POST("app/getTradePostCancel")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> getTradePostCancel(@Body RequestBody body);

    @POST("app/tradingVerificationCcode")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> tradingVerificationCcode(@Body RequestBody body);

    /**
     * orderDetailsInfo answers OrderDetailsInfoBean, while submitOrderDetailsInfo below answers
     * only a BaseEntity.
     */
    @POST("app/orderDetailsInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean>> orderDetailsInfo(@Body RequestBody body);

    @POST("app/submitOrderDetailsInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> submitOrderDetailsInfo(@Body RequestBody body);

    // ---- end lovetransfer ----

    // ---- businesscircle and homelove ----

    @POST("app/getTradingDetailInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.businesscircle.date.ShopTradingDetailBean>> getTradingDetailInfo(@Body RequestBody body);

    @POST("app/placeTheOrder")
    Call<BaseResponse<com.mall.gooddynamicmall.businesscircle.date.PlaceTheOrderBean>> placeTheOrder(@Body RequestBody body);

    @POST("app/getShopTradingEx")
    Call<BaseResponse<com.mall.gooddynamicmall.businesscircle.date.TradingExBean>> getShopTradingEx(@Body RequestBody body);

    @POST("app/palyCashPurchase")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> palyCashPurchase(@Body RequestBody body);

    @POST("app/getPayment")
    Call<BaseResponse<com.mall.gooddynamicmall.businesscircle.date.WeChatPayBean>> getPayment(@Body RequestBody body);

    @POST("app/getBusinessOrderInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> getBusinessOrderInfo(@Body RequestBody body);

    @POST("app/getSubmitPayCashBean")
    Call<BaseResponse<com.mall.gooddynamicmall.businesscircle.date.SubmitPayCashBean>> getSubmitPayCashBean(@Body RequestBody body);

    @POST("app/setSubmitPayCashPay")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> setSubmitPayCashPay(@Body RequestBody body);

    @POST("app/getUserLeveInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.businesscircle.date.UserLevelInfoBean>> getUserLeveInfo(@Body RequestBody body);

    @POST("app/payLevelExchange")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> payLevelExchange(@Body RequestBody body);

    /**
     * Parses as PayLoveInfoBean, while submitPayLoveInfoPay below answers only a BaseEntity.
     */
    @POST("app/submitPayLoveInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.businesscircle.date.PayLoveInfoBean>> submitPayLoveInfo(@Body RequestBody body);

    @POST("app/submitPayLoveInfoPay")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> submitPayLoveInfoPay(@Body RequestBody body);

    @POST("app/getMerchantsToJoinInInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.businesscircle.date.MerchantsToJoinInBean>> getMerchantsToJoinInInfo(@Body RequestBody body);

    @POST("app/submitOrders")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> submitOrders(@Body RequestBody body);

    /**
     * A separate path from createTeam in the movement section, answering only a BaseEntity.
     */
    @POST("app/addTeamInfo")
    Call<BaseResponse<com.mall.gooddynamicmall.base.BaseEntity>> addTeamInfo(@Body RequestBody body);

    // ---- end businesscircle and homelove ----
}
