/*
 * Describes one page of charity activities: getList returns entries of id, picture, title and
 * creation time, all as strings. The list stays null until it is filled from outside.
 */
package com.mall.gooddynamicmall.homemaininterface.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 * One page of charity activities.
 */
public class CompassionActivityBean extends TotalEntity {
    private List<CompassionActivityInfo> list;

    public List<CompassionActivityInfo> getList() {
        return list;
    }

    /**
     * This is a non-static inner class, so creating one in code needs an enclosing bean instance.
     */
    public class CompassionActivityInfo {
        private String id;
        private String thumb;
        private String title;
        /**
         * The creation time is kept as an unparsed string, so any date formatting or ordering is
         * left to the reader.
         */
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
