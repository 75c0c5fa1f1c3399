/*
 * Declares the create-team request as a Retrofit Call for the presenter to enqueue, plus
 * stopRequest for teardown.
 */
package com.mall.gooddynamicmall.homelove.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

public interface AddLoveTeamModel extends Model {

    Call<BaseResponse<BaseEntity>> addTeamInfo(String token);

    void stopRequest();
}
