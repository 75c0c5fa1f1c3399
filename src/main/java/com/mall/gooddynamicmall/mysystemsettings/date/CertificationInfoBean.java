/*
 * Wraps a single Certification object on top of TotalEntity; the wrapper and the nested class only
 * store and return string values, with no parsing or checks.
 */
package com.mall.gooddynamicmall.mysystemsettings.date;

import com.mall.gooddynamicmall.base.TotalEntity;

public class CertificationInfoBean extends TotalEntity {

    /**
     * Null after the no-argument constructor, until setCertificationInfo or the one-argument
     * constructor supplies it.
     */
    private Certification certificationInfo;

    public CertificationInfoBean() {
    }

    public CertificationInfoBean(Certification certificationInfo) {
        this.certificationInfo = certificationInfo;
    }

    public Certification getCertificationInfo() {
        return certificationInfo;
    }

    public void setCertificationInfo(Certification certificationInfo) {
        this.certificationInfo = certificationInfo;
    }

    /**
     * Non-static inner class: each instance keeps a reference to its enclosing
     * CertificationInfoBean and must be created through one.
     */
    public class Certification {
        private String status;
        private String num;
        /**
         * A String, not a boolean, so callers compare it as text and must allow for null.
         */
        private String isWrite;
        private String certificationCount;

        public Certification() {
        }

        public Certification(String status, String num, String isWrite, String certificationCount) {
            this.status = status;
            this.num = num;
            this.isWrite = isWrite;
            this.certificationCount = certificationCount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getIsWrite() {
            return isWrite;
        }

        public void setIsWrite(String isWrite) {
            this.isWrite = isWrite;
        }

        public String getCertificationCount() {
            return certificationCount;
        }

        public void setCertificationCount(String certificationCount) {
            this.certificationCount = certificationCount;
        }
    }
}
