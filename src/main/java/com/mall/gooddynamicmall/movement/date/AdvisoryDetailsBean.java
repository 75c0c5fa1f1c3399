/*
 * Holds the reply to an information-detail request as one nested item. The caller reads its id,
 * title and detail through getters. There are no setters, so values come only from whatever fills
 * the fields.
 */
package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 * 资讯详情: infor is one item; its detail is HTML.
 */
public class AdvisoryDetailsBean extends TotalEntity {
    private AdvisoryDetails infor;

    public AdvisoryDetails getInfor() {
        return infor;
    }

    /**
     * infor stays null if the reply had no such object, so guard getInfor before reading the
     * detail.
     */
    public static class AdvisoryDetails {
        private String id;
        private String title;
        private String detail;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }
    }
}
