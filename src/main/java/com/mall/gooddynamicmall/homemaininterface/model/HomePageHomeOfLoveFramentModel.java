/*
 * Model contract for the home-of-love page. getLoveMyTeamInfo returns a Call for a MyTeamInfoBean,
 * and exitTeam returns a Call for a plain BaseEntity; both are built from a JSON string.
 */
package com.mall.gooddynamicmall.homemaininterface.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.MyTeamInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface HomePageHomeOfLoveFramentModel extends Model {
    void stopRequest();
    Call<BaseResponse<MyTeamInfoBean>> getLoveMyTeamInfo(String json);
    Call<BaseResponse<BaseEntity>> exitTeam(String json);


}
