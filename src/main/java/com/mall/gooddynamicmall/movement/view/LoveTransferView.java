/*
 * Adds three callbacks that receive a random string, a DonationDonationPayBean, and a string
 * parameter named json passed to submitLove. The two get-prefixed methods return void and only
 * receive values.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.DonationDonationPayBean;

public interface LoveTransferView extends View {
    /**
     * 获取随机数
     */
    void getRandomString(String randomStr);

    /**
     * 获取好运转信息
     */
    void getDonationDonationPayBean(DonationDonationPayBean bean);

    /**
     * 好运转
     */
    void submitLove(String json);

}
