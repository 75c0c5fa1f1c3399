package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.NewCharityLoveInfoBean;
import com.mall.gooddynamicmall.movement.date.SystemAnnouncementBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：新人公告接口
 **/
public interface AnnouncementDetailsModel extends Model {
    /*爱心币详情*/
    Call<BaseResponse<NewCharityLoveInfoBean>> getNewCharityLoveInfoBean(String info);
    /*系统公告详情*/
    Call<BaseResponse<SystemAnnouncementBean>> getSystemAnnouncement(String info);
    /*一键邀请*/
    Call<BaseResponse<BaseEntity>> invitedjoin(String info);
    /**
     * 停止请求
     */
    void stopRequest();
}
