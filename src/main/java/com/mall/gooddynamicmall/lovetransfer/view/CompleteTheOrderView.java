/*
 * A screen implements this single callback to receive the loaded order details bean.
 */
package com.mall.gooddynamicmall.lovetransfer.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;

public interface CompleteTheOrderView extends View {
    //得到数据
    void setOrderDetailsInfo(OrderDetailsInfoBean info);

}
