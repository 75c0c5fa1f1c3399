/*
 * Holds the list of charity donations the user has published, each item giving its id, thumbnail,
 * creation time, title and status name, all as strings read from the reply.
 */
package com.mall.gooddynamicmall.mysystemsettings.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 *描述：我发布的爱心捐赠列表
 */

public class CaringDonationReleaseListBean extends TotalEntity {

    private List<CaringDonationReleaseInfo> list;

    public List<CaringDonationReleaseInfo> getList() {
        return list;
    }

    /**
     * A non-static inner class, so each item is tied to an enclosing list instance.
     */
    public class CaringDonationReleaseInfo {
        private String id;
        private String thumb;
        private String createtime;
        private String title;
        private String statusname;

        public String getId() {
            return id;
        }

        public String getThumb() {
            return thumb;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getTitle() {
            return title;
        }

        public String getStatusname() {
            return statusname;
        }
    }
}
