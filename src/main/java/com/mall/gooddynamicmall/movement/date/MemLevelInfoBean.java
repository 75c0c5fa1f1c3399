/*
 * Holds the member's current level data and the full table of levels in one reply. The top-level
 * strings describe the member, and the list gives one MemLevel row per level. All values remain
 * strings, and none are converted here.
 */
package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 * 会员等级: the member's level, activeness and the activeness still missing (num), with the
 * table of levels (level "1" to "5", commission in percent).
 */
public class MemLevelInfoBean extends TotalEntity {
    private String levelname;
    private String activation;
    private String num;
    private List<MemLevel> level;

    public String getLevelname() {
        return levelname;
    }

    public String getActivation() {
        return activation;
    }

    public String getNum() {
        return num;
    }

    public List<MemLevel> getLevel() {
        return level;
    }

    /**
     * One row of the level table. Sorting rows or comparing a row's activation with the member's
     * own needs the caller to parse the strings first. Otherwise "10" would sort before "5".
     */
    public static class MemLevel {
        private String level;
        private String levelname;
        private String commission;
        private String activation;

        public String getLevel() {
            return level;
        }

        public String getLevelname() {
            return levelname;
        }

        public String getCommission() {
            return commission;
        }

        public String getActivation() {
            return activation;
        }
    }
}
