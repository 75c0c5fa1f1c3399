/*
 * Holds a task overview: the user's running totals and one page of task rows. Totals and row
 * values stay strings as received. A caller that adds or compares them must parse them first, and
 * task is null if the reply lacks it.
 */
package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 * 任务概况: the user's totals and one page of tasks (all, mine or history).
 */
public class TheGeneralBean extends TotalEntity {
    /**
     * A string total. Empty or null values must be handled before any numeric use.
     */
    private String total_love;
    private String total_reward;
    private String total_steps;
    private List<TaskInfo> task;

    public String getTotal_love() {
        return total_love;
    }

    public String getTotal_reward() {
        return total_reward;
    }

    public String getTotal_steps() {
        return total_steps;
    }

    public List<TaskInfo> getTask() {
        return task;
    }

    /**
     * One task row. Besides the fields it shares with TaskSingleInfo, it carries starttime,
     * endtime and ordersn, all unparsed strings.
     */
    public static class TaskInfo {
        private String id;
        private String title;
        private String love;
        private String pay;
        private String reward;
        private String steps;
        private String starttime;
        private String endtime;
        private String ordersn;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLove() {
            return love;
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

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getOrdersn() {
            return ordersn;
        }
    }
}
