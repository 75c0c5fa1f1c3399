/*
 * Callbacks for a compassion activity editing screen: one receives the loaded
 * CompassionActivityDetailsBean, the other a String message after a successful release.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.mysystemsettings.date.CompassionActivityDetailsBean;

public interface CompassionAddUpdateDeleteVeiw extends View {
    void getCompassionActivityDetailsBean(CompassionActivityDetailsBean compassionActivityDetailsBean);
    void releaseRuccess(String info);
}
