package com.mall.gooddynamicmall.userinformation.view;

import com.cheng.simplemvplibrary.View;

/**
 * Given the agreement text the server returns.
 */
public interface UserAgreementView extends View {
    void setUserAgreement(String agreement);
}
