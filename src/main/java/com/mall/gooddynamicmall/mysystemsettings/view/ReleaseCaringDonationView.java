/*
 * Callbacks for a donation release screen: one receives a String result after a release, the other
 * a GivingDetailsInfoBean with giving details.
 */
package com.mall.gooddynamicmall.mysystemsettings.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.movement.date.GivingDetailsInfoBean;

public interface ReleaseCaringDonationView extends View {
    void setReleaseCaringDonationLoveInfo(String insert);

    void setGivingDetailsInfo(GivingDetailsInfoBean givingDetailsInfoBean);
}
