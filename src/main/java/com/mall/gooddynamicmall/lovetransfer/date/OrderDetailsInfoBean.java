/*
 * Holds the order-detail response that ComplaintSellingModelImpl, CompleteTheOrderModelImpl,
 * DetallesDeLoveDealModelImpl and ForCollectionModelImpl fetch. It is the TotalEntity base plus
 * one OrderInfo with the order's amounts, both parties' names, phones and avatars, the seller's
 * Alipay account, the deadlines and the viewer's flags. There are no setters, so the values come
 * only from the parsed response. Every value, numbers included, is a String that callers must
 * parse.
 */
package com.mall.gooddynamicmall.lovetransfer.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 * 订单详情: one listing or one trade under orderInfo.
 */
public class OrderDetailsInfoBean extends TotalEntity {
    /**
     * Null when the response carries no orderInfo, so check for null before reading it.
     */
    private OrderInfo orderInfo;

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * paylong and makelong are the deadlines (unix seconds) of the payment and of the receipt,
     * null once passed; isPost "1" lets the viewer cancel, isSell "1" means the viewer waits for
     * the other party.
     */
    public static class OrderInfo {
        private String num;
        private String price;
        private String totalprice;
        private String buyrealname;
        private String buymobile;
        private String sellrealname;
        private String sellmobile;
        private String sellalipay;
        private String buyavatar;
        private String sellavatar;
        private String ordersn;
        /**
         * Check for null, then parse as seconds: remaining seconds = Long.parseLong(paylong) -
         * System.currentTimeMillis() / 1000.
         */
        private String paylong;
        private String makelong;
        /**
         * Compare isPost and isSell with "1".equals(...), which also copes with null, rather than
         * with ==.
         */
        private String isPost;
        private String isSell;
        private String payment;
        private String content;

        public String getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getBuyrealname() {
            return buyrealname;
        }

        public String getBuymobile() {
            return buymobile;
        }

        public String getSellrealname() {
            return sellrealname;
        }

        public String getSellmobile() {
            return sellmobile;
        }

        public String getSellalipay() {
            return sellalipay;
        }

        public String getBuyavatar() {
            return buyavatar;
        }

        public String getSellavatar() {
            return sellavatar;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public String getPaylong() {
            return paylong;
        }

        public String getMakelong() {
            return makelong;
        }

        public String getIsPost() {
            return isPost;
        }

        public String getIsSell() {
            return isSell;
        }

        public String getPayment() {
            return payment;
        }

        public String getContent() {
            return content;
        }
    }
}
