/*
 * Holds team summary figures and a list of team members on top of TotalEntity. The outer bean
 * stores six summary strings and the member list, and each member is an inner-class object with
 * ten string fields. Values are kept as received, so totals such as teamnum are not computed from
 * the list, and nothing keeps them consistent with it.
 */
package com.mall.gooddynamicmall.mysystemsettings.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 *描述：我的团队
 */

public class MemberMyteamInfoBean extends TotalEntity {
    /**
     * Independent of team.size(), since no code here relates the two; the value is text that a
     * caller must parse before using it as a number.
     */
    private String teamnum;
    private String agentnum;
    private String aixin;
    private String teamaixin;
    /**
     * row and rowmin are used as they stand; like the rest, they are plain strings that stay null
     * unless set.
     */
    private String row;
    private String rowmin;
    /**
     * getTeam returns this same list reference, so changes made through it show in the bean; it is
     * null until set, which is distinct from an empty team.
     */
    private List<MemberMyteamInfo> team;

    public MemberMyteamInfoBean() {
    }

    public MemberMyteamInfoBean(String teamnum, String agentnum, String aixin, String teamaixin, String row,
                                String rowmin, List<MemberMyteamInfo> team) {
        this.teamnum = teamnum;
        this.agentnum = agentnum;
        this.aixin = aixin;
        this.teamaixin = teamaixin;
        this.row = row;
        this.rowmin = rowmin;
        this.team = team;
    }

    public String getTeamnum() {
        return teamnum;
    }

    public void setTeamnum(String teamnum) {
        this.teamnum = teamnum;
    }

    public String getAgentnum() {
        return agentnum;
    }

    public void setAgentnum(String agentnum) {
        this.agentnum = agentnum;
    }

    public String getAixin() {
        return aixin;
    }

    public void setAixin(String aixin) {
        this.aixin = aixin;
    }

    public String getTeamaixin() {
        return teamaixin;
    }

    public void setTeamaixin(String teamaixin) {
        this.teamaixin = teamaixin;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public String getRowmin() {
        return rowmin;
    }

    public void setRowmin(String rowmin) {
        this.rowmin = rowmin;
    }

    public List<MemberMyteamInfo> getTeam() {
        return team;
    }

    public void setTeam(List<MemberMyteamInfo> team) {
        this.team = team;
    }

    /**
     * Non-static inner class: each member keeps a reference to an enclosing MemberMyteamInfoBean
     * and must be created through one.
     */
    public class MemberMyteamInfo {
        /**
         * Omitted from the nine-argument constructor, so members built with it have a null avatar
         * until setAvatar is called.
         */
        private String avatar;
        private String id;
        private String openid;
        private String mobile;
        private String realname;
        private String credit1;
        private String tyoo;
        private String levelname;
        /**
         * Each member carries its own teamnum and teamaixin, separate from the outer bean's fields
         * of the same names, and neither is derived from the other.
         */
        private String teamnum;
        private String teamaixin;

        public MemberMyteamInfo() {
        }

        public MemberMyteamInfo(String id, String openid, String mobile, String realname, String credit1, String tyoo, String levelname, String teamnum, String teamaixin) {
            this.id = id;
            this.openid = openid;
            this.mobile = mobile;
            this.realname = realname;
            this.credit1 = credit1;
            this.tyoo = tyoo;
            this.levelname = levelname;
            this.teamnum = teamnum;
            this.teamaixin = teamaixin;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCredit1() {
            return credit1;
        }

        public void setCredit1(String credit1) {
            this.credit1 = credit1;
        }

        public String getTyoo() {
            return tyoo;
        }

        public void setTyoo(String tyoo) {
            this.tyoo = tyoo;
        }

        public String getLevelname() {
            return levelname;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public String getTeamnum() {
            return teamnum;
        }

        public void setTeamnum(String teamnum) {
            this.teamnum = teamnum;
        }

        public String getTeamaixin() {
            return teamaixin;
        }

        public void setTeamaixin(String teamaixin) {
            this.teamaixin = teamaixin;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
