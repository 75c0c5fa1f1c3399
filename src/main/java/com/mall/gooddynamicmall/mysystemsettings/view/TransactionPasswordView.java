/*
 * Callback with no arguments that tells a transaction password screen a change succeeded.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;

public interface TransactionPasswordView extends View{
    void modifySuccessfully();
}
