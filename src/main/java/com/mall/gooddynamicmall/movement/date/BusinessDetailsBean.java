package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 * 商学院详情: list is one item (not a collection); its url is loaded in a WebView.
 */
public class BusinessDetailsBean extends TotalEntity {
    private BusinessDetails list;

    public BusinessDetails getList() {
        return list;
    }

    public static class BusinessDetails {
        private String id;
        private String title;
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
