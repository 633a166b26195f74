/*
 * Holds a response envelope made of an identifier, a status code, the server time, paging counters
 * and a data payload. The payload is a DataBean with a list of TotalSavingBean entries, and each
 * entry pairs a coupon count with a time value, all as plain fields with getters and setters.
 */
package com.calneto.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {

    private String cac_id;
    private int status;
    /**
     * data starts null, and so does the list inside a DataBean, so readers walking from data to
     * total_saving must check both levels.
     */
    private DataBean data;
    private long server_time;
    /**
     * page, total and size are stored exactly as set, and nothing here relates them to each other
     * or to the list length.
     */
    private int page;
    private int total;
    private int size;

    public String getCac_id() {
        return cac_id;
    }

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public int getSize() {
        return size;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        /**
         * This class is static nested, so instances can be created without an outer
         * ResponseGetCouponTimes or DataBean.
         */
        public static class TotalSavingBean {

            private long coupon_num;
            private long time;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
