/*
 * Callback that gives its screen the String result of a system settings request.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;

public interface SystemSettingsView extends View {
    void setSysTemSeting(String info);
}
