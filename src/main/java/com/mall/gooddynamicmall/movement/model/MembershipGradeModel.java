package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.movement.date.MemLevelInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：会员等级
 **/
public interface MembershipGradeModel extends Model {
    /*会员等级信息*/
    Call<BaseResponse<MemLevelInfoBean>> getMemLevelInfo(String info);
    /**
     * 停止请求
     */
    void stopRequest();
}
