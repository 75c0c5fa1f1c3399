/*
 * WelcomeActivity implements this and moves the BannerImgBean it is given onto the UI thread
 * before filling its banner.
 */
package com.mall.gooddynamicmall.userinformation.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.homemaininterface.date.BannerImgBean;

/**
 * Given the start screen's banner.
 */
public interface WelcomeView extends View {
    void getBannerImgBeanInfo(BannerImgBean bannerImgBean);
}
