package com.mall.gooddynamicmall.homemaininterface.date;

/**
 * Chart data holder of the trading tab (declared there, no member read yet).
 */
public class LineChartBean {
}
