/*
 * Wraps one HaveRealNameInfo record, exposed through getMem, on top of TotalEntity; the nested
 * class stores five strings and returns them exactly as set.
 */
package com.mall.gooddynamicmall.mysystemsettings.date;

import com.mall.gooddynamicmall.base.TotalEntity;

/**
 *描述：已经实名认证
 */

public class HaveRealNameBean extends TotalEntity {

    /**
     * Null after the no-argument constructor, so callers reading getMem().getRealname() need a
     * null check first.
     */
    private HaveRealNameInfo mem;

    public HaveRealNameBean() {
    }

    public HaveRealNameBean(HaveRealNameInfo mem) {
        this.mem = mem;
    }

    public HaveRealNameInfo getMem() {
        return mem;
    }

    public void setMem(HaveRealNameInfo mem) {
        this.mem = mem;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing HaveRealNameBean and is
     * created through one.
     */
    public class HaveRealNameInfo {
        private String id;
        /**
         * Named tyoo as it stands; like the other fields, it is an unchecked String that stays
         * null unless set.
         */
        private String tyoo;
        private String realname;
        private String idcard;
        /**
         * The underscore name is kept as written, and its getter and setter follow it as
         * getAlipay_number and setAlipay_number.
         */
        private String alipay_number;

        public HaveRealNameInfo() {
        }

        public HaveRealNameInfo(String id, String tyoo, String realname, String idcard, String alipay_number) {
            this.id = id;
            this.tyoo = tyoo;
            this.realname = realname;
            this.idcard = idcard;
            this.alipay_number = alipay_number;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTyoo() {
            return tyoo;
        }

        public void setTyoo(String tyoo) {
            this.tyoo = tyoo;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getAlipay_number() {
            return alipay_number;
        }

        public void setAlipay_number(String alipay_number) {
            this.alipay_number = alipay_number;
        }
    }
}
