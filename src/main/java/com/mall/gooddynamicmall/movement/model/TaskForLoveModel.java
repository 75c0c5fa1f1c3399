package com.mall.gooddynamicmall.movement.model;

import com.cheng.simplemvplibrary.Model;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.TaskSingleInfoBean;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Call;

/**
 * description：任务中心接口
 **/
public interface TaskForLoveModel extends Model {
    /*获取单个任务信息*/
    Call<BaseResponse<TaskSingleInfoBean>> getTaskSingleInfo(String info);
    /*领取单个任务*/
    Call<BaseResponse<BaseEntity>> getTaskSubmittedFor(String info);
    /**
     * 停止请求
     */
    void stopRequest();
}
