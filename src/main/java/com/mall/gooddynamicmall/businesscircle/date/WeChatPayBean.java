package com.mall.gooddynamicmall.businesscircle.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 * Result of getPayment: the WeChat Pay request fields, or the Alipay order string (paytreasure).
 */
public class WeChatPayBean extends TotalEntity {

    private WeChatPayInfo data;

    public WeChatPayInfo getData() {
        return data;
    }

    /**
     * All fields are Strings, as the pay request takes them.
     */
    public static class WeChatPayInfo {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        private String paytreasure;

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

        public String getPaytreasure() {
            return paytreasure;
        }
    }
}
