/*
 * Holds a list of order entries on top of TotalEntity, and every field of each entry is a string.
 * The outer bean only stores and returns the list reference. The entries are inner-class
 * instances, so each one keeps a hidden link to an enclosing bean. No method converts, validates
 * or copies anything, so callers parse values such as price or number themselves and must expect
 * null for any field never set.
 */
package com.mall.gooddynamicmall.mysystemsettings.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：商圈购物订单列表   我的订单
 */

public class BusinessCircleOrderListBean extends TotalEntity {
    /**
     * Stays null until it is set, because the no-argument constructor leaves it unassigned; a
     * missing list and an empty list are therefore different states, and callers must handle both.
     */
    private List<BusinessCircleOrderInfo> list;

    public BusinessCircleOrderListBean() {
    }

    public BusinessCircleOrderListBean(List<BusinessCircleOrderInfo> list) {
        this.list = list;
    }

    /**
     * Returns the stored reference itself, so any change a caller makes to the list is visible
     * through this bean.
     */
    public List<BusinessCircleOrderInfo> getList() {
        return list;
    }

    public void setList(List<BusinessCircleOrderInfo> list) {
        this.list = list;
    }

    /**
     * Declared as a non-static inner class, so creating one outside the outer class needs an outer
     * instance, as in outer.new BusinessCircleOrderInfo(). Java serialization of an entry also
     * writes that enclosing bean, which then has to be serializable too.
     */
    public class BusinessCircleOrderInfo implements Serializable{
        /**
         * Not covered by the fourteen-argument constructor; it can only be filled through setId,
         * so entries built with that constructor keep a null id.
         */
        private String id;
        /**
         * Kept as text, so a caller doing arithmetic must parse it first and deal with null or
         * non-numeric text itself.
         */
        private String price;
        private String paytypename;
        private String suppname;
        private String number;
        private String goodsname;
        private String thumb;
        private String status;
        private String ordersn;
        private String examinetime;
        private String nowstatus;
        private String paytime;
        private String createtime;
        private String finishtime;
        private String sendtimes;

        public BusinessCircleOrderInfo() {
        }

        public BusinessCircleOrderInfo(String price, String paytypename, String suppname, String number, String goodsname,
                                       String thumb, String status, String ordersn, String examinetime, String nowstatus,
                                       String paytime, String createtime, String finishtime, String sendtimes) {
            this.price = price;
            this.paytypename = paytypename;
            this.suppname = suppname;
            this.number = number;
            this.goodsname = goodsname;
            this.thumb = thumb;
            this.status = status;
            this.ordersn = ordersn;
            this.examinetime = examinetime;
            this.nowstatus = nowstatus;
            this.paytime = paytime;
            this.createtime = createtime;
            this.finishtime = finishtime;
            this.sendtimes = sendtimes;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPaytypename() {
            return paytypename;
        }

        public void setPaytypename(String paytypename) {
            this.paytypename = paytypename;
        }

        public String getSuppname() {
            return suppname;
        }

        public void setSuppname(String suppname) {
            this.suppname = suppname;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public String getExaminetime() {
            return examinetime;
        }

        public void setExaminetime(String examinetime) {
            this.examinetime = examinetime;
        }

        public String getNowstatus() {
            return nowstatus;
        }

        public void setNowstatus(String nowstatus) {
            this.nowstatus = nowstatus;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getFinishtime() {
            return finishtime;
        }

        public void setFinishtime(String finishtime) {
            this.finishtime = finishtime;
        }

        public String getSendtimes() {
            return sendtimes;
        }

        public void setSendtimes(String sendtimes) {
            this.sendtimes = sendtimes;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
