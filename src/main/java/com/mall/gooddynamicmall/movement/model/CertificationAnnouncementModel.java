package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.movement.date.CertificationAnnouncementInfo;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：认证公告接口
 **/
public interface CertificationAnnouncementModel extends Model {
    /*认证公告*/
    Call<BaseResponse<CertificationAnnouncementInfo>> getCertificationAnnouncementInfo(String info);
    /**
     * 停止请求
     */
    void stopRequest();
}
