package com.mall.gooddynamicmall.homemaininterface.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 * Rolling notices over the home tab; the first title is shown.
 */
public class BannerAdsBean extends TotalEntity {
    private List<RollInfo> roll;

    public List<RollInfo> getRoll() {
        return roll;
    }

    public class RollInfo {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
