package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.movement.date.TeamMemberBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：队伍成员接口
 **/
public interface TeamMemberDetailsModel extends Model {
    /*队伍成员详情*/
    Call<BaseResponse<TeamMemberBean>> getTeamMemberInfo(String info,int num);
    /**
     * 停止请求
     */
    void stopRequest();
}
