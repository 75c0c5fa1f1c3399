package com.mall.gooddynamicmall.userinformation.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 * The login reply: the user's token (the profile is asked for with it) and, for the older
 * re-login, the member's stored fields.
 */
public class LoginEntity extends TotalEntity {

    private String token;
    private Mem mem;

    public String getToken() {
        return token;
    }

    public Mem getMem() {
        return mem;
    }

    public static class Mem {
        private String agentid;
        private String alipay_number;
        private String card_name;
        private String card_number;
        private String credit1;
        private String credit2;
        private String credit3;
        private String level;
        private String mobile;
        private String nickname;
        private String openid;
        private String pwd_status;
        private String realname;
        private String status;
        private String token_time;
        private String tyoo;
        private String id;

        public String getAgentid() {
            return agentid;
        }

        public String getAlipay_number() {
            return alipay_number;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getCredit1() {
            return credit1;
        }

        public String getCredit2() {
            return credit2;
        }

        public String getCredit3() {
            return credit3;
        }

        public String getLevel() {
            return level;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpenid() {
            return openid;
        }

        public String getPwd_status() {
            return pwd_status;
        }

        public String getRealname() {
            return realname;
        }

        public String getStatus() {
            return status;
        }

        public String getToken_time() {
            return token_time;
        }

        public String getTyoo() {
            return tyoo;
        }

        public String getId() {
            return id;
        }
    }
}
