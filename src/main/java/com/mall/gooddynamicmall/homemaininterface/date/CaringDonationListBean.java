/*
 * Describes one page of caring-donation items: getList returns the entries, each with an id,
 * picture, title and two amounts held as strings. No field here has a setter or initializer, so
 * each one stays null until it is filled from outside. Check getList for null or empty before
 * indexing it.
 */
package com.mall.gooddynamicmall.homemaininterface.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 * One page of caring donations: target (total) and love donated so far (havetotal).
 */
public class CaringDonationListBean extends TotalEntity {
    private List<CaringDonationInfo> list;

    public List<CaringDonationInfo> getList() {
        return list;
    }

    /**
     * This is a non-static inner class, so creating one in code needs an enclosing
     * CaringDonationListBean instance.
     */
    public class CaringDonationInfo {
        private String id;
        private String thumb;
        private String title;
        /**
         * total and havetotal are strings, so a progress figure must parse them first; for
         * example, total "200" and havetotal "50" give 50/200 = 25%.
         */
        private String total;
        private String havetotal;

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal() {
            return total;
        }

        public String getHavetotal() {
            return havetotal;
        }
    }
}
