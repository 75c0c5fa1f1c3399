package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.movement.date.AdvisoryDetailsBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：咨询详情接口
 **/
public interface InformationInfoModel extends Model {
    /*咨询信息详情*/
    Call<BaseResponse<AdvisoryDetailsBean>> getInformationInfo(String info);
    /**
     * 停止请求
     */
    void stopRequest();
}
