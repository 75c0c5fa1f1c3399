package com.mall.gooddynamicmall.userinformation.date;

import com.mall.gooddynamicmall.base.TotalEntity;
import com.mall.gooddynamicmall.base.UserInformationBean;

/**
 * The login reply: the user's token (the profile is asked for with it) and, for the older
 * re-login, the member's stored fields.
 */
public class LoginEntity extends TotalEntity {

    private String token;
    private UserInformationBean.Mem mem;

    public String getToken() {
        return token;
    }

    public UserInformationBean.Mem getMem() {
        return mem;
    }
}
