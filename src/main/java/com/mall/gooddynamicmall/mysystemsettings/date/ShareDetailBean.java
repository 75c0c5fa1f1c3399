/*
 * Holds one article's title, body detail and thumbnail, as read from an article detail reply.
 */
package com.mall.gooddynamicmall.mysystemsettings.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 *描述：文章详情
 */

public class ShareDetailBean extends TotalEntity {

    /**
     * A single article, although the reply names it list.
     */
    private ShareDetail list;

    public ShareDetail getList() {
        return list;
    }

    /**
     * Its fields stay null when the reply omits them; nothing here supplies defaults.
     */
    public class ShareDetail {
        private String title;
        private String detail;
        private String thumb;

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
