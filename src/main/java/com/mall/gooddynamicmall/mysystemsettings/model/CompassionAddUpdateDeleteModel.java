/*
 * Data-layer contract for compassion activities: one Retrofit call reads an activity's details and
 * another releases activity information, each built from a single string payload.
 */
package com.mall.gooddynamicmall.mysystemsettings.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.mysystemsettings.date.CompassionActivityDetailsBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

//MVP Model层  数据层  持有数据，通过它获取数据
public interface CompassionAddUpdateDeleteModel extends Model {
    //获取关爱活动详情
    Call<BaseResponse<CompassionActivityDetailsBean>> getCompassionLoveInfo(String data);
    //发布大爱活动信息
    Call<BaseResponse<BaseEntity>> releaseCompassionActivity(String data);
    /**
     * Takes no arguments and returns nothing; the presenters here call the same kind of method
     * from onViewDestroy.
     */
    void stopRequest();
}
