/*
 * Adds two callbacks: one receives a DonationDonationPayBean and the other a message string;
 * neither returns a value, and no call order is fixed.
 */
package com.mall.gooddynamicmall.movement.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.DonationDonationPayBean;

public interface DonatedLoveView extends View {
    /**
     * 捐赠爱心
     */
    void setDonationDonationPayInfo(DonationDonationPayBean bean);
    /**
     * 成功判断
     */
    void successfulSubmission(String message);

}
