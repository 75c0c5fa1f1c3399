/*
 * These are the same two callbacks as the complaint contract: an order details bean, then a
 * message after submitting.
 */
package com.mall.gooddynamicmall.lovetransfer.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;

public interface LoveOrderInfoView extends View {
    //得到数据
    void setOrderDetailsInfo(OrderDetailsInfoBean info);
    // 提交成功回调成功
    void submitOrderDetailsInfo(String msg);
}
