/*
 * Handles one task: loading its details and submitting it, both keyed by nid. Each request is
 * enqueued separately, and its reply is routed by status: 1 goes to a dedicated view method, 101
 * shows toast "-1", 0 shows the result's message, and anything else is silent. The two calls are
 * independent, and no order between them is enforced here. When the view is destroyed, the model
 * is asked to stop its requests.
 */
package com.mall.gooddynamicmall.movement.presenter;

import com.cheng.simplemvplibrary.BasePresenter;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.movement.date.TaskSingleInfoBean;
import com.mall.gooddynamicmall.movement.model.TaskForLoveModel;
import com.mall.gooddynamicmall.movement.view.TaskForLoveView;
import com.mall.gooddynamicmall.utils.httptool.BaseCallback;
import com.mall.gooddynamicmall.utils.httptool.BaseResponse;

import retrofit2.Response;

/**
 * 爱心任务
 */
public class TaskForLovePresenter extends BasePresenter<TaskForLoveModel, TaskForLoveView> {


    // 获取指定任务的信息
    public void getTaskSingleInfo(String nid) {
        // Does nothing without a model. Otherwise the task details arrive later through
        // TaskSingleInfo.
        if (model != null) {
            model.getTaskSingleInfo(nid).enqueue(new BaseCallback<BaseResponse<TaskSingleInfoBean>>() {
                @Override
                public void onSuccess(Response<BaseResponse<TaskSingleInfoBean>> response) {
                    try {
                        if (response.body().getStatus() == 1) {
                            getView().TaskSingleInfo(response.body().getResult());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        // A null body or result throws, and the exception is printed, leaving the
                        // view without a callback.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // The msg argument is unused, and the fixed toast "-2" is shown.
                    getView().showToast("-2");
                }
            });
        }
    }

    // 任务提交
    public void getTaskSubmittedFor(String nid) {
        if (model != null) {
            // The reply type is BaseEntity, because only a message is read back from the submit.
            model.getTaskSubmittedFor(nid).enqueue(new BaseCallback<BaseResponse<BaseEntity>>() {
                @Override
                public void onSuccess(Response<BaseResponse<BaseEntity>> response) {
                    try {
                        if (response.body().getStatus() == 1) {
                            // On success only the result's message is passed on, not the entity
                            // itself.
                            getView().successfulTaskSubmittedFor(response.body().getResult().getMessage());
                        } else if (response.body().getStatus() == 101) {
                            getView().showToast("-1");
                        } else if (response.body().getStatus() == 0) {
                            getView().showToast(response.body().getResult().getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDataEmpty(String msg) {
                    // Same fixed toast "-2" as the detail request.
                    getView().showToast("-2");
                }
            });
        }
    }

    @Override
    protected void onViewDestroy() {
        // Null-checked because a model may not have been attached.
        if (model != null) {
            model.stopRequest();
        }
    }
}
