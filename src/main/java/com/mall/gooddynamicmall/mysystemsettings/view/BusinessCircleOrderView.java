/*
 * Callback through which a presenter hands a loaded BusinessCircleOrderListBean to the screen that
 * shows the order list.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.mysystemsettings.date.BusinessCircleOrderListBean;

public interface BusinessCircleOrderView extends View {
    void setBusinessCircleOrderListBean(BusinessCircleOrderListBean businessCircleOrderListBean);
}
