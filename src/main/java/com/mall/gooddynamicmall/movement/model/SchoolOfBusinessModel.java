package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.movement.date.SchoolBusinessBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：动态公告（商学院）页面接口
 **/
public interface SchoolOfBusinessModel extends Model {
    /*商学院*/
    Call<BaseResponse<SchoolBusinessBean>> getSchoolBusinessInfo(String info);
    /**
     * 停止请求
     */
    void stopRequest();
}
