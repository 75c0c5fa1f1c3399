package com.mall.gooddynamicmall.userinformation.view;

import com.cheng.simplemvplibrary.View;

/**
 * Told when the server reset the password or 口令.
 */
public interface FindPasswordView extends View {
    void successfulPwad();
}
