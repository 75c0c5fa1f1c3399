package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：队伍成员管理-招募成员接口
 **/
public interface TeamMemberRecruitmentModel extends Model {
    /*二维码信息*/
    Call<BaseResponse<BaseEntity>> getCodeInfo(String info);
    /*生成二维码*/
    Call<BaseResponse<BaseEntity>> getCodeGenerated(String info);/**
     * 停止请求
     */
    void stopRequest();
}
