package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.movement.date.TheGeneralBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：任务圈页面接口
 **/
public interface ThereAreTasksModel extends Model {
    /*获取任务概况信息*/
    Call<BaseResponse<TheGeneralBean>> getTheGeneralInfo(String info);
    /**
     * 停止请求
     */
    void stopRequest();
}
