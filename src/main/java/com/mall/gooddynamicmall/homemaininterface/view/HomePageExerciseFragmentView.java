/*
 * Declares the screen contract for a home page tab that is fed many independent results. These are
 * banner images and ads, an activity bean, an int count, a message string, a code-validation
 * result, a donation list, user info and version data. Each method hands one finished value to the
 * view. The interface itself sets no order between these calls, so an implementation must cope
 * with them arriving in any sequence or not at all.
 */
package com.mall.gooddynamicmall.homemaininterface.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homemaininterface.date.BannerAdsBean;
import com.mall.gooddynamicmall.homemaininterface.date.BannerImgBean;
import com.mall.gooddynamicmall.homemaininterface.date.CaringDonationListBean;
import com.mall.gooddynamicmall.homemaininterface.date.CodeValidationBean;
import com.mall.gooddynamicmall.homemaininterface.date.CompassionActivityBean;
import com.mall.gooddynamicmall.homemaininterface.date.VersionControlBean;

public interface HomePageExerciseFragmentView extends View {

    void setBannerImgInfo(BannerImgBean bannerImgInfo);

    void setBannerAdsInfo(BannerAdsBean bannerAdsInfo);

    void setCompassionActivityInfo(CompassionActivityBean compassionActivityInfo);

    void statisticsNumber(int statisticsNumber);

    void setKeepTheStep(String message);

    void getCodeValidationBean(CodeValidationBean codeValidationBean);

    void setCaringDonationList(CaringDonationListBean caringDonationListBean);

    void setUseInfo(UserInfo useInfo);

    void setVersionControlBean(VersionControlBean versionControlBean);
}
