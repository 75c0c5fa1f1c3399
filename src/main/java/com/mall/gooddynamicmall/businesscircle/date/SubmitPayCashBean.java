/*
 * Carries the reply to getSubmitPayCashBean of CashPaymentsMarchantsModel, which
 * CashPaymentsMarchantsPresenter passes whole to its view on status 1. The nested
 * SubmitPayCashInfo holds id, xianjin, card_number and alipay_number as plain Strings, with no
 * checking or formatting.
 */
package com.mall.gooddynamicmall.businesscircle.date;

import com.mall.gooddynamicmall.base.TotalEntity;

public class SubmitPayCashBean extends TotalEntity {


    /**
     * Null unless set by setData or by the constructor that takes it.
     */
    private SubmitPayCashInfo data;

    public SubmitPayCashBean() {
    }

    public SubmitPayCashBean(SubmitPayCashInfo data) {
        this.data = data;
    }

    public SubmitPayCashInfo getData() {
        return data;
    }

    public void setData(SubmitPayCashInfo data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so building one by hand needs an outer SubmitPayCashBean instance.
     */
    public class SubmitPayCashInfo {

        private String id;
        private String xianjin;
        private String card_number;
        private String alipay_number;

        public SubmitPayCashInfo() {
        }


        /**
         * All four parameters are Strings, so their order matters and the compiler cannot check
         * it.
         */
        public SubmitPayCashInfo(String id, String xianjin, String card_number, String alipay_number) {
            this.id = id;
            this.xianjin = xianjin;
            this.card_number = card_number;
            this.alipay_number = alipay_number;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getXianjin() {
            return xianjin;
        }

        public void setXianjin(String xianjin) {
            this.xianjin = xianjin;
        }

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public String getAlipay_number() {
            return alipay_number;
        }

        public void setAlipay_number(String alipay_number) {
            this.alipay_number = alipay_number;
        }
    }
}
