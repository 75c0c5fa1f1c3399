package com.mall.gooddynamicmall.homemaininterface.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 * Home banner pictures; url is the page a picture links to.
 */
public class BannerImgBean extends TotalEntity {
    private List<BannerInfo> banner;

    public List<BannerInfo> getBanner() {
        return banner;
    }

    public class BannerInfo {
        private String thumb;
        private String url;

        public String getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }
    }
}
