/*
 * Adds to the library View one callback that receives a ConsultingInfoBean as its only argument.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.ConsultingInfoBean;

public interface InformationView extends View{
    /**
     * 大众咨询
     */
    void setConsultingInfo(ConsultingInfoBean bean);
}
