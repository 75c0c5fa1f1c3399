/*
 * Holds the reply to a system-announcement detail request as a single nested item. Its id, title
 * and HTML detail are read through getters. home1 is null when the reply carries no such object.
 */
package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 * 系统公告详情: home1 is one announcement; its detail is HTML.
 */
public class SystemAnnouncementBean extends TotalEntity {
    private SystemAnnouncement home1;

    public SystemAnnouncement getHome1() {
        return home1;
    }

    public static class SystemAnnouncement {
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
