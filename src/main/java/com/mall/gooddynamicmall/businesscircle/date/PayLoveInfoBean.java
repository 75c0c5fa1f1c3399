/*
 * Holds the reply to the submitPayLoveInfo call of LovePayMerchantsModel. It carries the fields
 * inherited from TotalEntity plus one nested PayLoveInfo record in data. Every PayLoveInfo value
 * is a String, so callers must parse any number themselves, and fields left unset stay null.
 */
package com.mall.gooddynamicmall.businesscircle.date;

import com.mall.gooddynamicmall.base.TotalEntity;

public class PayLoveInfoBean extends TotalEntity {


    /**
     * The single payload. It stays null until setData or the one-argument constructor supplies it,
     * so readers should check it before use.
     */
    private PayLoveInfo data;

    public PayLoveInfoBean() {
    }

    public PayLoveInfoBean(PayLoveInfo data) {
        this.data = data;
    }

    public PayLoveInfo getData() {
        return data;
    }

    public void setData(PayLoveInfo data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so code that creates one directly needs an enclosing
     * PayLoveInfoBean instance (outer.new PayLoveInfo()). Creating one does not fill data; that is
     * a separate setData step.
     */
    public class PayLoveInfo {

        private String id;
        private String levelname;
        private String commission_bl;
        private String credit1;
        private String aixin;
        private String commission;

        public PayLoveInfo() {
        }


        /**
         * Assigns all six fields in the listed order. Every parameter is a String, so swapping two
         * arguments compiles without any warning.
         */
        public PayLoveInfo(String id, String levelname, String commission_bl, String credit1, String aixin, String commission) {
            this.id = id;
            this.levelname = levelname;
            this.commission_bl = commission_bl;
            this.credit1 = credit1;
            this.aixin = aixin;
            this.commission = commission;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevelname() {
            return levelname;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public String getCommission_bl() {
            return commission_bl;
        }

        public void setCommission_bl(String commission_bl) {
            this.commission_bl = commission_bl;
        }

        public String getCredit1() {
            return credit1;
        }

        public void setCredit1(String credit1) {
            this.credit1 = credit1;
        }

        public String getAixin() {
            return aixin;
        }

        public void setAixin(String aixin) {
            this.aixin = aixin;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }
    }
}
