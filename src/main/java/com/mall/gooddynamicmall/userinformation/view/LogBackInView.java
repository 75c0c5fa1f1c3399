package com.mall.gooddynamicmall.userinformation.view;

import com.cheng.simplemvplibrary.View;

/**
 * Told once the login reply's member is stored.
 */
public interface LogBackInView extends View {
    void successfulLogin();
}
