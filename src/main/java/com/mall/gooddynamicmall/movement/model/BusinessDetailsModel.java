package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.movement.date.BusinessDetailsBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：动态公告（商圈爱心）页面接口
 **/
public interface BusinessDetailsModel extends Model {
    /*商圈爱心*/
    Call<BaseResponse<BusinessDetailsBean>> getAPIInterfaceBaseInfo(String info);
    /**
     * 停止请求
     */
    void stopRequest();
}
