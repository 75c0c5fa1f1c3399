/*
 * This is a single callback contract through which a screen is handed an order details bean.
 */
package com.mall.gooddynamicmall.lovetransfer.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;

public interface DetallesDeLoveDealView extends View {

  //得到数据
  void setOrderDetailsInfo(OrderDetailsInfoBean info);

}
