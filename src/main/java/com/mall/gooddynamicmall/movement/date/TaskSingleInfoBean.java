/*
 * Holds the reply to a single-task request. The one task still arrives wrapped in a list, and each
 * field is kept as a string.
 */
package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 * 单个任务: taskInfo holds the one task asked for.
 */
public class TaskSingleInfoBean extends TotalEntity {
    /**
     * Because this is a list, readers take element 0. They must handle a null or empty list before
     * indexing, or get(0) throws.
     */
    private List<TaskSingleInfo> taskInfo;

    public List<TaskSingleInfo> getTaskInfo() {
        return taskInfo;
    }

    public static class TaskSingleInfo {
        private String id;
        private String title;
        private String pay;
        private String reward;
        private String steps;
        private String love;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPay() {
            return pay;
        }

        public String getReward() {
            return reward;
        }

        public String getSteps() {
            return steps;
        }

        public String getLove() {
            return love;
        }
    }
}
