package com.mall.gooddynamicmall.userinformation.view;

import com.cheng.simplemvplibrary.View;

/**
 * Told once the profile of the logged-in user is stored.
 */
public interface LoginView extends View {
    void successfulLogin();
}
