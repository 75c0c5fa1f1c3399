package com.mall.gooddynamicmall.userinformation.view;

import com.cheng.simplemvplibrary.View;

/**
 * Told with the server's message when the account was made.
 */
public interface RegisterNewUserView extends View {
    void registerSuccessfully(String s);
}
