/*
 * Models a paged result: pagesize and total are text values kept beside a list of
 * LoveDetaiAlwaysInfo rows, and each row is a flat set of String fields. Callers read getList()
 * and then each row's getters. The list is null until set and may be empty. Nothing is parsed or
 * validated here, so numeric-looking values stay text.
 */
package com.mall.gooddynamicmall.movement.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

public class LoveDetaiInfoBean extends TotalEntity {
    /**
     * pagesize and total are both Strings, so any paging math needs parsing first, and
     * Integer.parseInt throws NumberFormatException on an empty or non-numeric value.
     */
    private String pagesize;
    private String total;

    /**
     * Holds the rows in the order given, and it is null until set, so check it before iterating.
     */
    private List<LoveDetaiAlwaysInfo> list;

    public LoveDetaiInfoBean() {
    }

    public LoveDetaiInfoBean(String pagesize, String total, List<LoveDetaiAlwaysInfo> list) {
        this.pagesize = pagesize;
        this.total = total;
        this.list = list;
    }

    public String getPagesize() {
        return pagesize;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<LoveDetaiAlwaysInfo> getList() {
        return list;
    }

    public void setList(List<LoveDetaiAlwaysInfo> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so direct construction needs an enclosing bean, for example
     * page.new LoveDetaiAlwaysInfo().
     */
    public class LoveDetaiAlwaysInfo {
        // id : 3
        // uniacid : 8
        // content : sharechargetype
        // status : 1
        // love : 234
        // commission : 分享人佣金
        // createtime : 1578038064
        // ordersn : asdasdasdasdrfsdfsd
        // dangqianzongjifen : 7513
        // add_love : 沙发+50
        // byopenid :
        // activity : 双旦818
        private String id;
        private String uniacid;
        private String content;
        private String openid;
        private String status;
        /**
         * love and commission are plain text, and the sample pairs love 234 with a descriptive
         * commission, so commission is not sure to be numeric.
         */
        private String love;
        private String commission;
        /**
         * createtime is a digit string in the sample (1578038064), so it must be parsed, for
         * example with Long.parseLong, before any time conversion.
         */
        private String createtime;
        private String ordersn;
        /**
         * Summing values such as 7513 + 234 = 7747 needs both parsed first, because + on two
         * Strings concatenates them into "7513234".
         */
        private String dangqianzongjifen;
        /**
         * The sample shows byopenid empty, so it can be blank as well as null.
         */
        private String byopenid;

        public LoveDetaiAlwaysInfo() {
        }

        /**
         * Sets eleven of the thirteen fields. activity and add_love are not parameters, so they
         * stay null unless their setters are called afterwards.
         */
        public LoveDetaiAlwaysInfo(String id, String uniacid, String content, String openid, String status, String love, String commission, String createtime, String ordersn, String dangqianzongjifen, String byopenid) {
            this.id = id;
            this.uniacid = uniacid;
            this.content = content;
            this.openid = openid;
            this.status = status;
            this.love = love;
            this.commission = commission;
            this.createtime = createtime;
            this.ordersn = ordersn;
            this.dangqianzongjifen = dangqianzongjifen;
            this.byopenid = byopenid;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getLove() {
            return love;
        }

        public void setLove(String love) {
            this.love = love;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public String getDangqianzongjifen() {
            return dangqianzongjifen;
        }

        public void setDangqianzongjifen(String dangqianzongjifen) {
            this.dangqianzongjifen = dangqianzongjifen;
        }

        public String getByopenid() {
            return byopenid;
        }

        public void setByopenid(String byopenid) {
            this.byopenid = byopenid;
        }

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }


        private String activity;
        /**
         * The sample value mixes words with +50, so it cannot be parsed as a number directly.
         */
        private String add_love;

        public String getAdd_love() {
            return add_love;
        }

        public void setAdd_love(String add_love) {
            this.add_love = add_love;
        }
    }
}
