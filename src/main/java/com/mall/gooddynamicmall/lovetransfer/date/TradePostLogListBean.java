package com.mall.gooddynamicmall.lovetransfer.date;

import com.mall.gooddynamicmall.base.TotalEntity;

import java.util.List;

/**
 * 转让记录: one page of my orders or trades.
 */
public class TradePostLogListBean extends TotalEntity {
    private List<TadePostLogInfo> list;

    public List<TadePostLogInfo> getList() {
        return list;
    }

    /**
     * One row. status "1" waits for the payment, "2" for the receipt; is_check_status "0" asks
     * for the trade's code before the trade opens.
     */
    public static class TadePostLogInfo {
        private String id;
        private String avatar;
        private String realname;
        private String createtime;
        private String statusname;
        private String status;
        private String is_check_status;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRealname() {
            return realname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getStatusname() {
            return statusname;
        }

        public String getStatus() {
            return status;
        }

        public String getIs_check_status() {
            return is_check_status;
        }
    }
}
