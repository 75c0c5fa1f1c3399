/*
 * Callback that gives the String result of a confirm-goods request to an order details screen.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;

public interface BusinessOrderDetailsView extends View{
    void setConfirmGoods(String info);
}
