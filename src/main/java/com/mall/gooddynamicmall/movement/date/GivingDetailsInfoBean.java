/*
 * Models one giving record as a wrapper whose only field holds a GivingDetailsInfo, which in turn
 * carries text fields and a MultithumbInfo of up to six image strings. Data is read top-down:
 * getList() gives the record, then getMultithumb() on it gives the images, and each level is null
 * if never set. All values, including counts and times, are kept as Strings, so callers parse them
 * themselves. Both inner types are non-static, so creating one directly needs an enclosing bean,
 * as in bean.new GivingDetailsInfo().
 */
package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

public class GivingDetailsInfoBean extends TotalEntity {

    /**
     * Holds a single GivingDetailsInfo object, not a collection, so getList() returns that one
     * record or null.
     */
    private GivingDetailsInfo list;

    public GivingDetailsInfoBean() {
    }

    /**
     * Stores the given record as is, so passing null leaves the wrapper empty and getList() then
     * returns null.
     */
    public GivingDetailsInfoBean(GivingDetailsInfo list) {
        this.list = list;
    }

    public GivingDetailsInfo getList() {
        return list;
    }

    public void setList(GivingDetailsInfo list) {
        this.list = list;
    }

    /**
     * Every field is null after the no-arg constructor until its setter runs, so readers should
     * check before parsing or displaying.
     */
    public class GivingDetailsInfo {
        private String id;
        private String uniacid;
        private String openid;
        private String title;
        /**
         * total and havetotal are both text, so comparing them needs parsing first: as Strings,
         * "100".compareTo("40") is negative because '1' sorts before '4'.
         */
        private String total;
        /**
         * endtime and createtime are raw strings with no format enforced here, so turning them
         * into dates is left to the caller.
         */
        private String endtime;
        private String thumb;
        /**
         * This is a nested object rather than a list, and its image slots are read through fixed
         * getters, so it cannot represent more than six images.
         */
        private MultithumbInfo multithumb;
        private String content;
        private String createtime;
        /**
         * status holds the raw value and statusname is a separate text field, and nothing here
         * keeps the two in step.
         */
        private String status;
        private String havetotal;
        private String flag;
        private String realname;
        private String statusname;

        public GivingDetailsInfo() {
        }

        /**
         * Assigns all fifteen fields by position. Most neighbouring parameters are Strings, so
         * swapping two arguments still compiles and stores the values in the wrong fields.
         */
        public GivingDetailsInfo(String id, String uniacid, String openid, String title, String total, String endtime, String thumb, MultithumbInfo multithumb, String content, String createtime, String status, String havetotal, String flag, String realname, String statusname) {
            this.id = id;
            this.uniacid = uniacid;
            this.openid = openid;
            this.title = title;
            this.total = total;
            this.endtime = endtime;
            this.thumb = thumb;
            this.multithumb = multithumb;
            this.content = content;
            this.createtime = createtime;
            this.status = status;
            this.havetotal = havetotal;
            this.flag = flag;
            this.realname = realname;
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

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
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

        public String getHavetotal() {
            return havetotal;
        }

        public void setHavetotal(String havetotal) {
            this.havetotal = havetotal;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getStatusname() {
            return statusname;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }
    }

    /**
     * A fixed six-slot image holder: pngImage0 to pngImage5 are separate fields, so going through
     * them means calling each getter in turn and skipping nulls.
     */
    public class MultithumbInfo {

        private String pngImage0;
        private String pngImage1;
        private String pngImage2;
        private String pngImage3;
        private String pngImage4;
        private String pngImage5;

        public MultithumbInfo() {
        }

        /**
         * Fills the six slots in index order, so pass null for any unused slot.
         */
        public MultithumbInfo(String pngImage0, String pngImage1, String pngImage2, String pngImage3, String pngImage4, String pngImage5) {
            this.pngImage0 = pngImage0;
            this.pngImage1 = pngImage1;
            this.pngImage2 = pngImage2;
            this.pngImage3 = pngImage3;
            this.pngImage4 = pngImage4;
            this.pngImage5 = pngImage5;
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
