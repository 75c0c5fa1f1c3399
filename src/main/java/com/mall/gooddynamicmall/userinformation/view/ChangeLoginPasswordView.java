package com.mall.gooddynamicmall.userinformation.view;

import com.cheng.simplemvplibrary.View;

/**
 * Told when the server accepted the new login password.
 */
public interface ChangeLoginPasswordView extends View {
    void modifySuccessfully();
}
