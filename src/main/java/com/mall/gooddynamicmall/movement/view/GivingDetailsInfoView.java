/*
 * Adds to the library View one callback that receives a GivingDetailsInfoBean as its only
 * argument.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.GivingDetailsInfoBean;

public interface GivingDetailsInfoView extends View {
    /**
     * 常爱捐赠详情
     */
    void setGivingDetailsInfo(GivingDetailsInfoBean bean);
}
