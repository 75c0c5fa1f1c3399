package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 * 公告与邀请列表: home is one page of announcements (con 1) or invitations (con 2, 3);
 * createtime is unix seconds, yao_name is who invites.
 */
public class CertificationAnnouncementInfo extends TotalEntity {
    private List<AnnouncementInfo> home;

    public List<AnnouncementInfo> getHome() {
        return home;
    }

    public static class AnnouncementInfo {
        private String id;
        private String title;
        private String createtime;
        private String yao_name;
        private String homeid;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getYao_name() {
            return yao_name;
        }

        public String getHomeid() {
            return homeid;
        }
    }
}
