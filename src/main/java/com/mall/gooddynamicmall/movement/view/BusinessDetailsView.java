/*
 * Adds to the library View one callback that receives a BusinessDetailsBean as its only argument.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.BusinessDetailsBean;

public interface BusinessDetailsView extends View {

    /**
     * 商学院详情
     */
    void setBusinessDetailsInfo(BusinessDetailsBean bean);
}
