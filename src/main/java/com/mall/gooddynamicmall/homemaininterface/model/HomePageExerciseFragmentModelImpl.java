/*
 * Backs the home exercise page with nine request builders: user information, position upload, step
 * saving, version check, scan-code validation and lookup, banner pictures, rolling notices, caring
 * donations and charity activities. Every method follows the same path: a new Retrofit from
 * UtilMethod.InitRetrofit, the caller's JSON string wrapped as a UTF-8 JSON body, an
 * APIInterfaceBase proxy, and an unsent Call typed by the expected response bean. No state is
 * shared between calls, so they can be built in any order.
 */
package com.mall.gooddynamicmall.homemaininterface.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.base.UserInformationBean;
import com.mall.gooddynamicmall.homemaininterface.date.BannerAdsBean;
import com.mall.gooddynamicmall.homemaininterface.date.BannerImgBean;
import com.mall.gooddynamicmall.homemaininterface.date.CaringDonationListBean;
import com.mall.gooddynamicmall.homemaininterface.date.CodeValidationBean;
import com.mall.gooddynamicmall.homemaininterface.date.CompassionActivityBean;
import com.mall.gooddynamicmall.homemaininterface.date.VersionControlBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：首页运动页面接口
 **/
public class HomePageExerciseFragmentModelImpl implements HomePageExerciseFragmentModel {
    @Override
    public Call<BaseResponse<UserInformationBean>> getUserInformationBean(String json) {
        // A new Retrofit instance and proxy are made on each call; nothing is cached across
        // methods or calls.
        Retrofit retrofit = UtilMethod.InitRetrofit();
        // The JSON text goes out as UTF-8 bytes with no checking here, so the caller must supply a
        // complete request document.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        // The returned Call has not run yet. A Retrofit Call can be executed only once, so a retry
        // needs clone().
        return apiInterface.getUserInformationBean(body);
    }

    /**
     * The response type is BaseEntity, so only the common response fields come back; no position
     * data is returned.
     */
    @Override
    public Call<BaseResponse<BaseEntity>> uploadPositioning(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.uploadPositioning(body);
    }

    /**
     * Like uploadPositioning, this yields only the common BaseEntity fields, so success has to be
     * read from those.
     */
    @Override
    public Call<BaseResponse<BaseEntity>> keepTheStep(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.keepTheStep(body);
    }

    /**
     * The response is parsed as VersionControlBean; comparing it with the installed version is
     * left to the caller.
     */
    @Override
    public Call<BaseResponse<VersionControlBean>> getVersionControlBean(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getVersionControlBean(body);
    }

    /**
     * The result is a CodeValidationBean, whose type field decides whether scan_result is used as
     * a transfer address or shown as text.
     */
    @Override
    public Call<BaseResponse<CodeValidationBean>> scanCodeValidation(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.scanCodeValidation(body);
    }

    /**
     * This returns only BaseEntity, unlike scanCodeValidation, which returns a typed result for
     * the same kind of scanned input.
     */
    @Override
    public Call<BaseResponse<BaseEntity>> getScanCode(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getScanCode(body);
    }

    /**
     * Yields BannerImgBean, whose entries pair a picture with the page it links to.
     */
    @Override
    public Call<BaseResponse<BannerImgBean>> getBannerImgInfo(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getBannerImgInfo(body);
    }

    /**
     * Yields BannerAdsBean with the rolling notice titles.
     */
    @Override
    public Call<BaseResponse<BannerAdsBean>> getBannerAdsInfo(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getBannerAdsInfo(body);
    }

    /**
     * The page to fetch is whatever the caller puts in the JSON; this method adds no paging of its
     * own.
     */
    @Override
    public Call<BaseResponse<CaringDonationListBean>> getCaringDonationList(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getCaringDonationList(body);
    }

    /**
     * As with the donation list, paging comes only from the caller's JSON string.
     */
    @Override
    public Call<BaseResponse<CompassionActivityBean>> getCompassionActivityInfo(String json) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getCompassionActivityInfo(body);
    }

    /**
     * No Call is held here, so this does nothing; stopping a request goes through the returned
     * Call.
     */
    @Override
    public void stopRequest() {

    }
}
