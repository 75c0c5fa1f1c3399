package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：添加队伍接口
 **/
public interface AddTeamCharityModel extends Model {
    /*创建队伍*/
    Call<BaseResponse<BaseEntity>> createTeam(String info);
    /**
     * 停止请求
     */
    void stopRequest();
}
