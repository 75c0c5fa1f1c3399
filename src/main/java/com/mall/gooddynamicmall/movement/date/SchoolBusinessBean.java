/*
 * Holds one page of business-school list items. Each item carries an id, a thumbnail string, a
 * title and a createtime. The list is null if absent.
 */
package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 * 商学院列表: list is one page of items; createtime is shown as sent.
 */
public class SchoolBusinessBean extends TotalEntity {
    private List<SchoolBusinessInfo> list;

    public List<SchoolBusinessInfo> getList() {
        return list;
    }

    public static class SchoolBusinessInfo {
        private String id;
        /**
         * The thumbnail reference is kept as the string received and is not validated here.
         */
        private String thumb;
        private String title;
        private String createtime;

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
