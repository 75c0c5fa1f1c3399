package com.mall.gooddynamicmall.lovetransfer.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 * 交易信息: the member's level, fee rate (percent) and love that may be sold, the bounds of a new
 * order's price and amount, the price of one love, and (for one listing) the order to take.
 */
public class TradeBean extends TotalEntity {
    private String levelname;
    private String fee;
    private String love;
    private String min_price;
    private String max_price;
    private String min_total;
    private String max_total;
    private String ratio;
    private List<TradeOrder> tradeOrder;

    public String getLevelname() {
        return levelname;
    }

    public String getFee() {
        return fee;
    }

    public String getLove() {
        return love;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public String getMin_total() {
        return min_total;
    }

    public String getMax_total() {
        return max_total;
    }

    public String getRatio() {
        return ratio;
    }

    public List<TradeOrder> getTradeOrder() {
        return tradeOrder;
    }

    public static class TradeOrder {
        private String price;
        private String num;
        private String fee;
        private String totalprice;

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getFee() {
            return fee;
        }

        public String getTotalprice() {
            return totalprice;
        }
    }
}
