/*
 * Model contract for the exercise home page. Every request method takes a JSON string and returns
 * a Retrofit Call whose body is a BaseResponse wrapping that method's result type. The caller
 * decides whether to execute or enqueue each call. stopRequest sits alongside the request methods.
 */
package com.mall.gooddynamicmall.homemaininterface.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.base.UserInformationBean;
import com.mall.gooddynamicmall.homemaininterface.date.BannerAdsBean;
import com.mall.gooddynamicmall.homemaininterface.date.BannerImgBean;
import com.mall.gooddynamicmall.homemaininterface.date.CaringDonationListBean;
import com.mall.gooddynamicmall.homemaininterface.date.CodeValidationBean;
import com.mall.gooddynamicmall.homemaininterface.date.CompassionActivityBean;
import com.mall.gooddynamicmall.homemaininterface.date.VersionControlBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface HomePageExerciseFragmentModel extends Model {
    void stopRequest();
    Call<BaseResponse<UserInformationBean>> getUserInformationBean(String json);
    /**
     * These two, like getScanCode, reply only with a BaseEntity and carry no payload type of their
     * own.
     */
    Call<BaseResponse<BaseEntity>> uploadPositioning(String json);
    Call<BaseResponse<BaseEntity>> keepTheStep(String json);
    /**
     * The reply wraps a VersionControlBean.
     */
    Call<BaseResponse<VersionControlBean>> getVersionControlBean(String json);
    Call<BaseResponse<CodeValidationBean>> scanCodeValidation(String json);

    Call<BaseResponse<BaseEntity>> getScanCode(String json);


    Call<BaseResponse<BannerImgBean>> getBannerImgInfo(String json);
    //获取广告图
    Call<BaseResponse<BannerAdsBean>> getBannerAdsInfo(String json);

    Call<BaseResponse<CaringDonationListBean>> getCaringDonationList(String json);

    //获取爱心活动
    Call<BaseResponse<CompassionActivityBean>> getCompassionActivityInfo(String json);
}
