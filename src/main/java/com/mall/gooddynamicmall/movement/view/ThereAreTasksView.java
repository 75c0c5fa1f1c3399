/*
 * Adds to the library View one callback that receives a TheGeneralBean as its only argument.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.TheGeneralBean;

public interface ThereAreTasksView extends View {
    /**
     * 有关爱心任务
     */
    void setTheGeneralInfo(TheGeneralBean bean);
}
