/*
 * Adds to the library View one callback that receives a LoveDetaiInfoBean for the implementer to
 * show.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.LoveDetaiInfoBean;

public interface AlwaysLoveView extends View {
    /**
     * 常爱活动详情
     */
    void setLoveDetaiInfoBeanList(LoveDetaiInfoBean bean);


}
