/*
 * Holds the reply to getUserLeveInfo of LoveExchangeModel. It has an aixin value at the top level
 * and a nested LeveInfo with credit1, commission and levelname, all as Strings.
 * LoveExchangePresenter passes the whole bean to setUserLeveInfo on status 1.
 */
package com.mall.gooddynamicmall.businesscircle.date;

import com.mall.gooddynamicmall.base.TotalEntity;

public class UserLevelInfoBean extends TotalEntity{


    /**
     * Sits on the outer bean rather than inside level, so it stays readable when level is null.
     */
    private String aixin;
    private LeveInfo level;

    public UserLevelInfoBean() {
    }

    public UserLevelInfoBean(String aixin, LeveInfo level) {
        this.aixin = aixin;
        this.level = level;
    }

    public String getAixin() {
        return aixin;
    }

    public void setAixin(String aixin) {
        this.aixin = aixin;
    }

    public LeveInfo getLevel() {
        return level;
    }

    public void setLevel(LeveInfo level) {
        this.level = level;
    }

    /**
     * A non-static inner class, so direct construction needs an outer instance. Its constructor
     * takes credit1, commission and levelname in that order.
     */
    public class LeveInfo {

        private String credit1;
        private String commission;
        private String levelname;

        public LeveInfo() {
        }


        public LeveInfo(String credit1, String commission, String levelname) {
            this.credit1 = credit1;
            this.commission = commission;
            this.levelname = levelname;
        }

        public String getCredit1() {
            return credit1;
        }

        public void setCredit1(String credit1) {
            this.credit1 = credit1;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getLevelname() {
            return levelname;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }
    }
}
