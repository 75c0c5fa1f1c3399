package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.movement.date.GivingDetailsInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：详情捐赠接口
 **/
public interface GivingDetailsInfoModel extends Model {
    /*慈善活动详情*/
    Call<BaseResponse<GivingDetailsInfoBean>> getGivingDetailsInfo(String info);
    /**
     * 停止请求
     */
    void stopRequest();
}
