/*
 * Holds one list reply that the caller interprets as teams or people, depending on what it
 * requested. type is the only int here, and every item field is a string. home1 stays null if the
 * reply omits it.
 */
package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 * Teams list (my teams, nearby teams) or nearby people, chosen by con in the request.
 * type 1 shows the bar with the create-team button on the my-team tab.
 */
public class MyTeamInfoBean extends TotalEntity {
    /**
     * An int field defaults to 0 when the reply lacks it. A missing type therefore reads as 0, not
     * 1, so the create-team bar stays hidden.
     */
    private int type;
    private List<MyTeamInfo> home1;

    public int getType() {
        return type;
    }

    public List<MyTeamInfo> getHome1() {
        return home1;
    }

    /**
     * Unlike the nested types in the other beans, this is an inner (non-static) class. Creating
     * one directly needs an enclosing MyTeamInfoBean instance, as in bean.new MyTeamInfo().
     */
    public class MyTeamInfo {
        private String id;
        private String homeid;
        private String standard;
        private String title;
        private String address;
        private String status;
        private String avatar;
        private String realname;
        private String activation;
        /**
         * Kept as the raw string sent. No value set is checked here.
         */
        private String yao_status;

        public String getId() {
            return id;
        }

        public String getHomeid() {
            return homeid;
        }

        public String getStandard() {
            return standard;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getStatus() {
            return status;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRealname() {
            return realname;
        }

        public String getActivation() {
            return activation;
        }

        public String getYao_status() {
            return yao_status;
        }
    }
}
