/*
 * Adds two callbacks: one receives a TaskSingleInfoBean through a method whose name starts with an
 * uppercase letter, and the other receives a message string.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.TaskSingleInfoBean;

public interface TaskForLoveView extends View {
    /**
     * 爱的任务信息
     */
    void TaskSingleInfo(TaskSingleInfoBean dataInfo);

    /**
     * 提交任务
     */
    void successfulTaskSubmittedFor(String message);
}
