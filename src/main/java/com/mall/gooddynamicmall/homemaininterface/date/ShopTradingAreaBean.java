/*
 * Describes one page of business-district goods: getGoods returns entries of id, picture, title,
 * market price and total. The list stays null until it is filled from outside.
 */
package com.mall.gooddynamicmall.homemaininterface.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 * One page of goods of the business district.
 */
public class ShopTradingAreaBean extends TotalEntity {
    private List<GoodsInfo> goods;

    public List<GoodsInfo> getGoods() {
        return goods;
    }

    /**
     * This is a non-static inner class, so creating one in code needs an enclosing
     * ShopTradingAreaBean instance.
     */
    public class GoodsInfo {
        private String id;
        private String thumb;
        private String title;
        /**
         * marketprice and total are strings, so any arithmetic or sorting on them needs parsing
         * first.
         */
        private String marketprice;
        private String total;

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getTotal() {
            return total;
        }
    }
}
