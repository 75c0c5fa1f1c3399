/*
 * Response entity for the version check. It extends TotalEntity and carries one VersionControl
 * payload in data. The payload holds four strings, A_VERSION, A_isUpdate, A_content and A_URL,
 * each with a getter and setter. VersionControl is a non-static inner class, so every instance
 * belongs to an enclosing VersionControlBean.
 */
package com.mall.gooddynamicmall.homemaininterface.date;

import com.mall.gooddynamicmall.base.TotalEntity;

//版本控制接口
public class VersionControlBean extends TotalEntity {
    /**
     * Null when the bean is built with the no-argument constructor, until setData is called.
     */
    private VersionControlBean.VersionControl data;

    public VersionControlBean(){}
    public VersionControlBean(VersionControlBean.VersionControl data){
        super();
        this.data = data;
    }

    public VersionControlBean.VersionControl getData() {
        return data;
    }

    public void setData(VersionControlBean.VersionControl data) {
        this.data = data;
    }


    /**
     * Because the class is not static, code outside the bean must create one as bean.new
     * VersionControl().
     */
    public  class VersionControl{
        private String A_VERSION;
        private String A_isUpdate;
        private String A_content;
        private String A_URL;


        public VersionControl(){}
        /**
         * Assigns all four fields in the order of the parameters.
         */
        public VersionControl(String A_VERSION,String A_isUpdate,String A_content,String A_URL){
            super();
            this.A_VERSION = A_VERSION;
            this.A_isUpdate = A_isUpdate;
            this.A_content = A_content;
            this.A_URL = A_URL;
        }

        public String getA_VERSION() {
            return A_VERSION;
        }

        public void setA_VERSION(String a_VERSION) {
            A_VERSION = a_VERSION;
        }

        public String getA_isUpdate() {
            return A_isUpdate;
        }

        public void setA_isUpdate(String a_isUpdate) {
            A_isUpdate = a_isUpdate;
        }

        public String getA_content() {
            return A_content;
        }

        public void setA_content(String a_content) {
            A_content = a_content;
        }

        public String getA_URL() {
            return A_URL;
        }

        public void setA_URL(String a_URL) {
            A_URL = a_URL;
        }
    }
}
