/*
 * Holds one love-trading response in three parts: tradeInfo gives the summary figures, result
 * carries the volume and rate series, and tradeList holds one page of listings. No field has a
 * setter or initializer, so each getter returns null until the data has been filled from outside.
 * Check all three for null before use.
 */
package com.mall.gooddynamicmall.homemaininterface.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 * The love-trading market: price summary, the volume and rate lines, and one page of listings.
 */
public class LoveDeliveryBean extends TotalEntity {
    private TradeInfoBean tradeInfo;
    private ResultBean result;
    private List<TradeListBean> tradeList;

    public TradeInfoBean getTradeInfo() {
        return tradeInfo;
    }

    public ResultBean getResult() {
        return result;
    }

    public List<TradeListBean> getTradeList() {
        return tradeList;
    }

    /**
     * All six summary values are strings, including the prices. Comparing them needs parsing,
     * because as strings "9" sorts after "10".
     */
    public class TradeInfoBean {
        private String min_price;
        private String now_price;
        private String tradeOrder;
        private String max_price;
        private String successTotalOrder;
        private String rate;

        public String getMin_price() {
            return min_price;
        }

        public String getNow_price() {
            return now_price;
        }

        public String getTradeOrder() {
            return tradeOrder;
        }

        public String getMax_price() {
            return max_price;
        }

        public String getSuccessTotalOrder() {
            return successTotalOrder;
        }

        public String getRate() {
            return rate;
        }
    }

    /**
     * Chart lines; volume and rate are integer strings.
     */
    public class ResultBean {
        /**
         * volumeLine and rateLine are separate lists and each point carries its own day, so the
         * two series need not have the same length or line up by index.
         */
        private List<VolumeLineBean> volumeLine;
        private List<RateLineBean> rateLine;

        public List<VolumeLineBean> getVolumeLine() {
            return volumeLine;
        }

        public List<RateLineBean> getRateLine() {
            return rateLine;
        }
    }

    /**
     * IncomeBean holds the same pair with an int value, so moving a point there means parsing
     * volume. For example, volume "35" becomes value 35, and a non-integer string throws
     * NumberFormatException.
     */
    public class VolumeLineBean {
        private String day;
        private String volume;

        public String getDay() {
            return day;
        }

        public String getVolume() {
            return volume;
        }
    }

    /**
     * CompositeIndexBean holds an int rate, so copying a point into it needs Integer parsing of
     * this string.
     */
    public class RateLineBean {
        private String day;
        private String rate;

        public String getDay() {
            return day;
        }

        public String getRate() {
            return rate;
        }
    }

    /**
     * A listing; isPost "1" is the user's own.
     */
    public class TradeListBean {
        /**
         * price, num and totalprice are separate strings, and nothing here ties totalprice to
         * price times num.
         */
        private String id;
        private String isPost;
        private String avatar;
        private String mobile;
        private String monthTotal;
        private String price;
        private String num;
        private String totalprice;

        public String getId() {
            return id;
        }

        public String getIsPost() {
            return isPost;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMonthTotal() {
            return monthTotal;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getTotalprice() {
            return totalprice;
        }
    }
}
