/*
 * Adds one callback that takes a CompassionActivityDetailsBean from the mysystemsettings date
 * package; despite its get prefix, it returns void.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.mysystemsettings.date.CompassionActivityDetailsBean;

public interface LoveCompassionView extends View {
    /**
     * 爱的关怀详情
     */
    void getCompassionActivityDetailsBean(CompassionActivityDetailsBean bean);
}
