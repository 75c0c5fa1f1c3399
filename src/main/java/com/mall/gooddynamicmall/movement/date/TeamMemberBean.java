/*
 * Wraps a home list of TeamMember rows whose String fields are filled only where the row supplies
 * them. In the sample, one row carries standard and is_leader, while another carries status,
 * levelname and activation. Readers go through getHome() and must expect nulls in each row, and no
 * field is parsed or checked here.
 */
package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

public class TeamMemberBean extends TotalEntity {
    private List<TeamMember> home;
    // home : [{"id":2,"standard":"1 飞豹 \n2 飞马 \n3 飞龙 \n4 飞虎 \n5 飞天","realname":"等级","is_leader":0},
    // {"id":254,"standard":"","realname":"昵称","status":1,"levelname":"飞天","activation":"已激活"}]
    public TeamMemberBean() {
    }

    public TeamMemberBean(List<TeamMember> home) {
        this.home = home;
    }

    public List<TeamMember> getHome() {
        return home;
    }

    public void setHome(List<TeamMember> home) {
        this.home = home;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing TeamMemberBean instance.
     */
    public class TeamMember {
        // id : 2
        // standard : 1 飞豹
        // 2 飞马
        // 3 飞龙
        // 4 飞虎
        // 5 飞天
        // realname : 等级
        // is_leader : 0

        // id : 254
        // standard : 
        // realname : 昵称
        // status : 1
        // levelname : 飞天
        // activation : 已激活
        private String id;
        /**
         * standard can hold several lines joined by \n, and splitting the sample on \n yields five
         * entries, one per line.
         */
        private String standard;
        private String realname;
        private String status;
        private String levelname;
        private String activation;
        /**
         * is_leader is a String even though the sample shows an unquoted 0, so compare it with "0"
         * or parse it rather than testing it as a boolean.
         */
        private String is_leader;

        public TeamMember() {
        }

        /**
         * Takes all seven fields by position. Since each is a String, a swapped argument still
         * compiles but lands in the wrong field.
         */
        public TeamMember(String id, String standard, String realname, String status, String levelname, String activation, String is_leader) {
            this.id = id;
            this.standard = standard;
            this.realname = realname;
            this.status = status;
            this.levelname = levelname;
            this.activation = activation;
            this.is_leader = is_leader;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLevelname() {
            return levelname;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public String getActivation() {
            return activation;
        }

        public void setActivation(String activation) {
            this.activation = activation;
        }

        public String getIs_leader() {
            return is_leader;
        }

        public void setIs_leader(String is_leader) {
            this.is_leader = is_leader;
        }
    }
}
