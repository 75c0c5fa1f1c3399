/*
 * Reply of the user-profile request, read into plain String fields: a top-level token and message,
 * and a nested Mem holding the member record. Nothing here parses or checks a value, so numbers
 * such as credits, steps or fee arrive as text. Any field absent from the reply stays null. There
 * are no setters or constructors, so the fields are only filled from the reply.
 */
package com.mall.gooddynamicmall.base;

/**
 * The profile reply: the token and the member's fields, all strings.
 */
public class UserInformationBean {

    private String token;
    /**
     * This class extends nothing, so the refusal text sits here beside the token rather than
     * coming from TotalEntity.
     */
    private String message;
    /**
     * Null when the reply has no mem object, so callers must check it before reading any member
     * field.
     */
    private Mem mem;

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }

    public Mem getMem() {
        return mem;
    }

    /**
     * Member record. Each field is a String whatever it holds, so a caller that needs a number
     * parses it and must handle null, empty or non-numeric text.
     */
    public static class Mem {
        private String agentid;
        private String alipay_number;
        private String card_name;
        private String card_number;
        /**
         * Three separate credit balances, each kept as text with no range check.
         */
        private String credit1;
        private String credit2;
        private String credit3;
        private String level;
        private String mobile;
        private String nickname;
        private String openid;
        private String pwd_status;
        private String realname;
        /**
         * isblack has no field of the same name in the local UserInfo row.
         */
        private String isblack;
        private String token_time;
        /**
         * tyoo is used as it stands; UserInfo has a field of the same name.
         */
        private String tyoo;
        /**
         * A String id. UserInfo's own id is a long row key, so the two cannot share a field.
         */
        private String id;
        private String avatar;
        private String agentname;
        private String agentmobile;
        private String activation;
        private String steps;
        private String distance;
        private String calorie;
        private String daylove;
        private String mission_target_steps;
        private String fee;
        /**
         * Named talent here but talen in UserInfo, so any copy between the two must pair them by
         * hand.
         */
        private String talent;
        private String partner_city;
        private String partner_city_status;
        private String talenname;
        /**
         * isBusiness, isUserPaymentCode and similar flags are strings, so a test must compare
         * text, not a boolean.
         */
        private String isBusiness;
        private String paymentCode;
        private String isUserPaymentCode;
        private String levelname;
        private String openTrade;
        private String xjURL;
        private String stepkey;
        /**
         * idcard, like isblack, has no matching field in UserInfo, so it is not kept locally under
         * that name.
         */
        private String idcard;
        private String status;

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

        public String getIsblack() {
            return isblack;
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

        public String getAvatar() {
            return avatar;
        }

        public String getAgentname() {
            return agentname;
        }

        public String getAgentmobile() {
            return agentmobile;
        }

        public String getActivation() {
            return activation;
        }

        public String getSteps() {
            return steps;
        }

        public String getDistance() {
            return distance;
        }

        public String getCalorie() {
            return calorie;
        }

        public String getDaylove() {
            return daylove;
        }

        public String getMission_target_steps() {
            return mission_target_steps;
        }

        public String getFee() {
            return fee;
        }

        public String getTalent() {
            return talent;
        }

        public String getPartner_city() {
            return partner_city;
        }

        public String getPartner_city_status() {
            return partner_city_status;
        }

        public String getTalenname() {
            return talenname;
        }

        public String getIsBusiness() {
            return isBusiness;
        }

        public String getPaymentCode() {
            return paymentCode;
        }

        public String getIsUserPaymentCode() {
            return isUserPaymentCode;
        }

        public String getLevelname() {
            return levelname;
        }

        public String getOpenTrade() {
            return openTrade;
        }

        public String getXjURL() {
            return xjURL;
        }

        public String getStepkey() {
            return stepkey;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getStatus() {
            return status;
        }
    }
}
