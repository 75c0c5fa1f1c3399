package com.mall.gooddynamicmall.homemaininterface.ui;

/**
 * 首页（未开通交易）: the same home without the love-trading tab (HomePageLoveTransmissionFragment).
 */
public class HomepageLackCarrierActivity extends HomepageCarrierActivity {

    @Override
    protected boolean hasLoveTransmission() {
        return false;
    }
}
