/*
 * Reply of the goods detail request: one nested item with picture, title, price, stock total and
 * an HTML description, all as text.
 */
package com.mall.gooddynamicmall.businesscircle.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 * Result of getTradingDetailInfo: one goods item under goods.
 */
public class ShopTradingDetailBean extends TotalEntity {

    /**
     * Null if the reply has no goods object; then only the inherited message may be set.
     */
    private DetailGoodsInfo goods;

    public DetailGoodsInfo getGoods() {
        return goods;
    }

    /**
     * All fields are Strings; content is the HTML description.
     */
    public static class DetailGoodsInfo {

        private String thumb;
        private String title;
        /**
         * Price and total are strings, so any arithmetic needs a parse that can fail on empty or
         * odd text.
         */
        private String marketprice;
        private String total;
        private String content;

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

        public String getContent() {
            return content;
        }
    }
}
