package com.mall.gooddynamicmall.base;

/**
 * Base of the result beans: a refused request carries its reason in message.
 */
public class TotalEntity {

    private String message;

    public String getMessage() {
        return message;
    }
}
