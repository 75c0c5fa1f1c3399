/*
 * Data-layer contract returning a Retrofit call for the member's team information, built from a
 * single string payload.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.mysystemsettings.date.MemberMyteamInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据；
public interface MyTeamInformationModel extends Model {
    //获取团队信息
    Call<BaseResponse<MemberMyteamInfoBean>> getMemberMyteamInfo(String data);
    /**
     * Teardown hook matching the one the presenters call when their view is destroyed.
     */
    void stopRequest();
}
