package com.mall.gooddynamicmall.userinformation.view;

import com.cheng.simplemvplibrary.View;

/**
 * Told with the server's message when the phone was unbound.
 */
public interface RemoveBindingUserView extends View {
    void removeBinding(String strInfo);
}
