package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.movement.date.ConsultingInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：动态咨询列表接口
 **/
public interface InformationModel extends Model {
    /*动态咨询列表*/
    Call<BaseResponse<ConsultingInfoBean>> getConsultingInfo(String info);
    /*大佬分享*/
    Call<BaseResponse<ConsultingInfoBean>> getPlayersShare(String info);
    /**
     * 停止请求
     */
    void stopRequest();
}
