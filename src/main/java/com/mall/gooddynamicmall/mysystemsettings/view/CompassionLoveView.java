/*
 * Callback through which a presenter passes a fetched CompassionLoveBean to the screen that lists
 * it.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.mysystemsettings.date.CompassionLoveBean;

public interface CompassionLoveView extends View {
    void setCompassionLoveInfoList(CompassionLoveBean compassionLoveBean);
}
