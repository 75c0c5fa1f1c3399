package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.movement.date.CreateTeamInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：队伍详情接口
 **/
public interface CharityDetailsModel extends Model {
    /*队伍详情*/
    Call<BaseResponse<CreateTeamInfoBean>> getCreateTeamInfo(String info);
    /**
     * 停止请求
     */
    void stopRequest();
}
