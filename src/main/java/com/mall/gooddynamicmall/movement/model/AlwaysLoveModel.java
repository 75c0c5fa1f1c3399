package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.movement.date.LoveDetaiInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：陪伴爱心页面接口
 **/
public interface AlwaysLoveModel extends Model {
    /*陪伴爱心页面*/
    Call<BaseResponse<LoveDetaiInfoBean>> getLoveDetaiInfoBeanList(String info, int num);
    /**
     * 停止请求
     */
    void stopRequest();
}
