/*
 * Returns a Retrofit Call for banner images, built from one String and yielding a BannerImgBean,
 * with stopRequest declared alongside it.
 */
package com.mall.gooddynamicmall.userinformation.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.homemaininterface.date.BannerImgBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface WelcomeModel extends Model {
    Call<BaseResponse<BannerImgBean>>
    getBannerImgInfo(String s);

    void stopRequest();
}
