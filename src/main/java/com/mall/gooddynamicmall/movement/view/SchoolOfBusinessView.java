/*
 * Adds to the library View one callback that receives a SchoolBusinessBean as its only argument.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.SchoolBusinessBean;

public interface SchoolOfBusinessView extends View {
    /**
     * 商学院
     */
    void setSchoolBusinessInfo(SchoolBusinessBean bean);


}
