package com.mall.gooddynamicmall.businesscircle.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 * Result of placeTheOrder: the id of the new order.
 */
public class PlaceTheOrderBean extends TotalEntity {

    private String orderid;

    public String getOrderid() {
        return orderid;
    }
}
