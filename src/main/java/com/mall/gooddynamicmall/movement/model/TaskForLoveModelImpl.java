/*
 * Creates Retrofit calls for the task centre: one reads a single task's details into a
 * TaskSingleInfoBean, and the other submits a task and gets back a plain BaseEntity. Both only
 * build the Call; the caller runs it, and stopRequest performs no work.
 */
package com.mall.gooddynamicmall.movement.model;

import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.TaskSingleInfoBean;
import com.mall.gooddynamicmall.utils.httptool.APIInterfaceBase;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;
import com.mall.gooddynamicmall.utils.httptool.UtilMethod;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * description：任务中心接口
 **/
public class TaskForLoveModelImpl implements TaskForLoveModel {
    @Override
    public Call<BaseResponse<TaskSingleInfoBean>> getTaskSingleInfo(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getTaskSingleInfo(body);
    }

    /**
     * Each invocation gives a new Call, so running two of them sends the submission twice.
     */
    @Override
    public Call<BaseResponse<BaseEntity>> getTaskSubmittedFor(String info) {
        Retrofit retrofit = UtilMethod.InitRetrofit();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),info);
        APIInterfaceBase apiInterface = retrofit.create(APIInterfaceBase.class);
        return apiInterface.getTaskSubmittedFor(body);
    }

    @Override
    public void stopRequest() {

    }
}
