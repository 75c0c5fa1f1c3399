/*
 * A screen implements these three callbacks: order details arrive as a bean, while submit and
 * cancel outcomes each arrive as a message.
 */
package com.mall.gooddynamicmall.lovetransfer.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;

public interface ForCollectionView extends View {
    //得到数据
    void setOrderDetailsInfo(OrderDetailsInfoBean info);
    // 提交成功回调成功
    void submitOrderDetailsInfo(String msg);

    // 取消订单接口
    void tradePostCancel(String msg);
}
