/*
 * Models the reply to getShopTradingEx of CashConversionModel. It has an order part with a price
 * and a supp part with card_number and alipay_number, beside the fields inherited from
 * TotalEntity. CashConversionPresenter hands the whole object to its view on status 1 and
 * otherwise reads getMessage() from it.
 */
package com.mall.gooddynamicmall.businesscircle.date;

import com.mall.gooddynamicmall.base.TotalEntity;

public class TradingExBean extends TotalEntity {


    /**
     * Null if the reply set no order; its price is a String the caller must parse.
     */
    private OrderInfo order;
    /**
     * Set independently of order, so either one may be null while the other is present.
     */
    private SuppInfo supp;

    public TradingExBean() {
    }

    public TradingExBean(OrderInfo order, SuppInfo supp) {
        this.order = order;
        this.supp = supp;
    }

    public OrderInfo getOrder() {
        return order;
    }

    public void setOrder(OrderInfo order) {
        this.order = order;
    }

    public SuppInfo getSupp() {
        return supp;
    }

    public void setSupp(SuppInfo supp) {
        this.supp = supp;
    }

    /**
     * Like SuppInfo, a non-static inner class, so direct construction needs a TradingExBean
     * instance.
     */
    public class OrderInfo {

        private String price;

        public OrderInfo() {
        }

        public OrderInfo(String price) {
            this.price = price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Both account fields are Strings that are passed through unchanged, and either may be null.
     */
    public class SuppInfo {

        private String card_number;
        private String alipay_number;

        public SuppInfo() {
        }


        public SuppInfo(String card_number, String alipay_number) {
            this.card_number = card_number;
            this.alipay_number = alipay_number;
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
