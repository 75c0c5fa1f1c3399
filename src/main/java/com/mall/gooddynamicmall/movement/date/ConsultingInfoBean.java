/*
 * Holds the reply to an information-list request. Each item gives an id, a title and a createtime
 * string. The id is what a detail request would carry. The list is null, not empty, if the reply
 * omitted it.
 */
package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 * 资讯列表: infor holds the items of one tab; createtime is shown as sent.
 */
public class ConsultingInfoBean extends TotalEntity {
    private List<ConsultingInfo> infor;

    public List<ConsultingInfo> getInfor() {
        return infor;
    }

    /**
     * All three fields are plain strings. createtime is not parsed here into any date type.
     */
    public static class ConsultingInfo {
        private String id;
        private String title;
        private String createtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
