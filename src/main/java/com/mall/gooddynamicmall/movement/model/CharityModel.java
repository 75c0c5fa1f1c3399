package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.MyTeamInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：我的队伍接口
 **/
public interface CharityModel extends Model {
    /*我的队伍*/
    Call<BaseResponse<MyTeamInfoBean>> getMyTeamInfo(String info);
    /*解散或者退出队伍*/
    Call<BaseResponse<BaseEntity>> dissolutionQuit(String info);
    /**
     * 停止请求
     */
    void stopRequest();
}
