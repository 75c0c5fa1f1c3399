/*
 * Callback through which a presenter passes a fetched CaringDonationReleaseListBean to the screen
 * that lists it.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.mysystemsettings.date.CaringDonationReleaseListBean;

public interface CaringDonationView extends View {
    void setCaringDonationReleaseList(CaringDonationReleaseListBean caringDonationReleaseListBean);
}
