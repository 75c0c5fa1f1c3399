/*
 * Holds the city ambassador reply: a flag telling whether the user holds the role and, when set,
 * an arr object with the avatar, thumbnail, id, city, total, base, addition and isPost values.
 * Every value stays a string, so any arithmetic needs parsing first.
 */
package com.mall.gooddynamicmall.mysystemsettings.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 *描述：城市爱心大使
 */

public class CityGoodwillAmbassadorBean extends TotalEntity {

    /**
     * "0" when the user is not a city ambassador; arr is then absent.
     */
    private String isCityAgent;
    private CityGoodwillAmbassadorInfo arr;

    public String getIsCityAgent() {
        return isCityAgent;
    }

    /**
     * Returns null when the reply carries no arr, so check getIsCityAgent or null first.
     */
    public CityGoodwillAmbassadorInfo getArr() {
        return arr;
    }

    public class CityGoodwillAmbassadorInfo {
        private String avatar;
        private String thumb;
        private String id;
        private String city;
        private String total;
        private String base;
        private String addition;
        private String isPost;

        public String getAvatar() {
            return avatar;
        }

        public String getThumb() {
            return thumb;
        }

        public String getId() {
            return id;
        }

        public String getCity() {
            return city;
        }

        public String getTotal() {
            return total;
        }

        public String getBase() {
            return base;
        }

        public String getAddition() {
            return addition;
        }

        public String getIsPost() {
            return isPost;
        }
    }
}
