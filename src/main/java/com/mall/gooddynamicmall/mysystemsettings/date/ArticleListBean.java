/*
 * Holds one page of the user's shared articles as read from the server reply, each item exposing
 * its id, thumbnail, creation time, title and status name as strings.
 */
package com.mall.gooddynamicmall.mysystemsettings.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 *描述：我的文章分享列表
 */

public class ArticleListBean extends TotalEntity {

    /**
     * Stays null when the reply has no list key, and getList returns it as is.
     */
    private List<ArticleInfo> list;

    public List<ArticleInfo> getList() {
        return list;
    }

    public class ArticleInfo {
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
