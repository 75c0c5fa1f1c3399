package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.mysystemsettings.date.CompassionActivityDetailsBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：爱心慈善活动接口
 **/
public interface LoveCompassionModel extends Model {
    /*详情*/
    Call<BaseResponse<CompassionActivityDetailsBean>> getCompassionLoveInfo(String info);
}
