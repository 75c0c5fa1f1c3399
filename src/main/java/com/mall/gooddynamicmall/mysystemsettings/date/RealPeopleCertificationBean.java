/*
 * Carries two parts of one reply: mem with the user's real name, ID card number and Alipay
 * account, and data with the payment parameters for the certification fee. Both are plain string
 * holders with getters only, and either stays null when its key is missing.
 */
package com.mall.gooddynamicmall.mysystemsettings.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 *描述：实名认证资料及支付认证费用的微信支付参数
 */

public class RealPeopleCertificationBean extends TotalEntity {

    private RealPeopleInfo mem;
    private PayInfo data;

    public RealPeopleInfo getMem() {
        return mem;
    }

    public PayInfo getData() {
        return data;
    }

    public class RealPeopleInfo {
        private String realname;
        private String idcard;
        private String alipay_number;

        public String getRealname() {
            return realname;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getAlipay_number() {
            return alipay_number;
        }
    }

    /**
     * All six values, the timestamp included, are strings; nothing here converts or checks them.
     */
    public class PayInfo {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
