/*
 * Declares the token-keyed team-info request as a Retrofit Call, plus stopRequest for the
 * presenter's teardown.
 */
package com.mall.gooddynamicmall.homelove.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.movement.date.CreateTeamInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface MyLoveTeamModel extends Model {

    Call<BaseResponse<CreateTeamInfoBean>> getCreateTeamInfo(String token);
    void stopRequest();
}
