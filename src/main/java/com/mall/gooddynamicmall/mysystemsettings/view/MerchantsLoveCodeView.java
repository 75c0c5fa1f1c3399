/*
 * Three callbacks for a merchant code screen: two deliver Strings, and the third delivers a
 * BaseEntity carrying code information.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.base.BaseEntity;

public interface MerchantsLoveCodeView extends View {
    void merchantsLove(String info);

    void getRandomString(String format);

    void setCodeInfo(BaseEntity baseEntity);
}
