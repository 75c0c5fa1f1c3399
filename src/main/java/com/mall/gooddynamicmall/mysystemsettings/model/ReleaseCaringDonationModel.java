/*
 * Data-layer contract for publishing a caring donation: one Retrofit call reads donation details
 * into a GivingDetailsInfoBean from the movement package, and another releases the donation
 * information.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.GivingDetailsInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据；
public interface ReleaseCaringDonationModel extends Model {
    //获取关爱捐赠详细信息
    Call<BaseResponse<GivingDetailsInfoBean>> getGivingDetailsInfo(String data);
    //发布关爱捐赠信息
    Call<BaseResponse<BaseEntity>> releaseCaringDonationLoveInfo(String data);
    /**
     * Teardown hook in the same shape as the other models.
     */
    void stopRequest();
}
