/*
 * Carries one activity detail record on top of TotalEntity: the outer bean holds a single
 * CompassionActivityDetails, which in turn holds a MultithumbInfo with six fixed image slots. All
 * three classes only store and return values. Nothing parses the string fields, checks them, or
 * keeps related fields in step. Both nested types are non-static inner classes of the outer bean,
 * so each instance is tied to an enclosing CompassionActivityDetailsBean.
 */
package com.mall.gooddynamicmall.mysystemsettings.date;

import com.mall.gooddynamicmall.base.TotalEntity;

public class CompassionActivityDetailsBean extends TotalEntity {

    /**
     * Despite its name, this holds one CompassionActivityDetails object rather than a collection,
     * and it is null until a constructor argument or setList supplies it.
     */
    private CompassionActivityDetails list;

    public CompassionActivityDetailsBean(CompassionActivityDetails list) {
        this.list = list;
    }

    public CompassionActivityDetailsBean() {
    }

    public CompassionActivityDetails getList() {
        return list;
    }

    public void setList(CompassionActivityDetails list) {
        this.list = list;
    }

    /**
     * Non-static inner class; outside the outer bean it has to be created as outer.new
     * CompassionActivityDetails().
     */
    public class CompassionActivityDetails {
        private String id;
        private String uniacid;
        private String openid;
        private String title;
        private String thumb;
        /**
         * The only field here that is not a String; it is null unless set, so reading an image
         * slot through it needs a null check first.
         */
        private MultithumbInfo multithumb;
        private String content;
        private String createtime;
        /**
         * Stored independently of statusname, and nothing here derives one from the other, so
         * after setStatus the two can disagree until setStatusname is also called.
         */
        private String status;
        private String realname;
        /**
         * Held as text like the other values, so any numeric use requires the caller to parse it
         * and handle null.
         */
        private String credit1;
        private String statusname;

        public CompassionActivityDetails() {
        }

        public CompassionActivityDetails(String id, String uniacid, String openid, String title, String thumb,
                                         MultithumbInfo multithumb, String content, String createtime, String status,
                                         String realname, String credit1, String statusname) {
            this.id = id;
            this.uniacid = uniacid;
            this.openid = openid;
            this.title = title;
            this.thumb = thumb;
            this.multithumb = multithumb;
            this.content = content;
            this.createtime = createtime;
            this.status = status;
            this.realname = realname;
            this.credit1 = credit1;
            this.statusname = statusname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUniacid() {
            return uniacid;
        }

        public void setUniacid(String uniacid) {
            this.uniacid = uniacid;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public MultithumbInfo getMultithumb() {
            return multithumb;
        }

        public void setMultithumb(MultithumbInfo multithumb) {
            this.multithumb = multithumb;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCredit1() {
            return credit1;
        }

        public void setCredit1(String credit1) {
            this.credit1 = credit1;
        }

        public String getStatusname() {
            return statusname;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }
    }

    /**
     * Declared directly in the outer bean rather than inside CompassionActivityDetails, so it is
     * also an inner class of CompassionActivityDetailsBean and needs an instance of it to be
     * created.
     */
    public class MultithumbInfo {
        /**
         * Six fixed slots, pngImage0 through pngImage5, so at most six images fit. Slots without
         * an image stay null, so callers must check each getter in turn, since no count is kept.
         */
        private String pngImage0;
        private String pngImage1;
        private String pngImage2;
        private String pngImage3;
        private String pngImage4;
        private String pngImage5;

        /**
         * Takes the slots in index order, so the first argument fills pngImage0 and the sixth
         * fills pngImage5.
         */
        public MultithumbInfo(String pngImage0, String pngImage1, String pngImage2, String pngImage3, String pngImage4,
                              String pngImage5) {
            this.pngImage0 = pngImage0;
            this.pngImage1 = pngImage1;
            this.pngImage2 = pngImage2;
            this.pngImage3 = pngImage3;
            this.pngImage4 = pngImage4;
            this.pngImage5 = pngImage5;
        }

        public MultithumbInfo() {
        }

        public String getPngImage0() {
            return pngImage0;
        }

        public void setPngImage0(String pngImage0) {
            this.pngImage0 = pngImage0;
        }

        public String getPngImage1() {
            return pngImage1;
        }

        public void setPngImage1(String pngImage1) {
            this.pngImage1 = pngImage1;
        }

        public String getPngImage2() {
            return pngImage2;
        }

        public void setPngImage2(String pngImage2) {
            this.pngImage2 = pngImage2;
        }

        public String getPngImage3() {
            return pngImage3;
        }

        public void setPngImage3(String pngImage3) {
            this.pngImage3 = pngImage3;
        }

        public String getPngImage4() {
            return pngImage4;
        }

        public void setPngImage4(String pngImage4) {
            this.pngImage4 = pngImage4;
        }

        public String getPngImage5() {
            return pngImage5;
        }

        public void setPngImage5(String pngImage5) {
            this.pngImage5 = pngImage5;
        }
    }
}
