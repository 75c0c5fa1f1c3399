package com.mall.gooddynamicmall.homemaininterface.date;

/**
 * A point of the volume line of the trading chart.
 */
public class IncomeBean {
    private String tradeDate;
    private int value;

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
