package com.mall.gooddynamicmall.userinformation.view;

import com.cheng.simplemvplibrary.View;

/**
 * Told once the stored user's profile is refreshed after logging in again.
 */
public interface SecondaryLogonView extends View {
    void successfulLogin();
}
