package com.mall.gooddynamicmall.homemaininterface.date;

/**
 * A point of the rate line of the trading chart.
 */
public class CompositeIndexBean {
    private String tradeDate;
    private int rate;

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
