/*
 * Callback that gives a profile edit screen a String message after an edit succeeds.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;

public interface EditUserInformationView extends View {
    void editSuccess(String info);
}
