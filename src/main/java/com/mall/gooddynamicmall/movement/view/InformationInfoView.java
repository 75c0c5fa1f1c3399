/*
 * Adds to the library View one callback that receives an AdvisoryDetailsBean for the implementer
 * to show.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.AdvisoryDetailsBean;

public interface InformationInfoView extends View{
    /**
     * 大众咨询详情
     */
    void setInformationInfo(AdvisoryDetailsBean bean);

}
