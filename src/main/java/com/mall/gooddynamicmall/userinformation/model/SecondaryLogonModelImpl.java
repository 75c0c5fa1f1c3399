package com.mall.gooddynamicmall.userinformation.model;

/**
 * description：继续登录界面接口 (the same three requests as the login screen)
 **/
public class SecondaryLogonModelImpl extends LoginModelImpl implements SecondaryLogonModel {
}
