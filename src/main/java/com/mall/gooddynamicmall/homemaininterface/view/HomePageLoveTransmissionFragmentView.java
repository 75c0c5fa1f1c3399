/*
 * Screen contract with a single callback that hands the view a LoveDeliveryBean.
 */
package com.mall.gooddynamicmall.homemaininterface.view;

import com.cheng.simplemvplibrary.View;
import com.mall.gooddynamicmall.homemaininterface.date.LoveDeliveryBean;

public interface HomePageLoveTransmissionFragmentView extends View {

    void  getTradeInfo (LoveDeliveryBean info);

}
