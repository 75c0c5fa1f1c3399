/*
 * A screen implements this to receive an order details bean and, after a successful submit, a
 * message.
 */
package com.mall.gooddynamicmall.lovetransfer.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;

public interface ComplaintSellingView extends View {
    //得到数据
    void setOrderDetailsInfo(OrderDetailsInfoBean info);
    // 提交成功回调成功
    void submitOrderDetailsInfo(String msg);
}
