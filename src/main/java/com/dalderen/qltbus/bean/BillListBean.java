/*
 * Data holder for a list result: a message, an int status and a list of DataBean rows, each
 * carrying an order id, a payment status, a paid amount and two names. String accessors replace
 * null with an empty string; the list is not defaulted.
 */
package com.dalderen.qltbus.bean;

import java.util.List;

public class BillListBean {


    private String msg;
    private int status;
    /**
     * getData returns the field as is, so it is null when no list was set and callers must check
     * before iterating.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int orderId;
        private int paymentStatus;
        /**
         * The amount is held as text; an unset value reads as an empty string rather than 0.
         */
        private String paidAmount;
        private String stuName;
        private String rpName;

        public int getOrderId() {
            return orderId;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public String getPaidAmount() {
            return paidAmount == null ? "" : paidAmount;
        }

        public String getStuName() {
            return stuName == null ? "" : stuName;
        }

        public String getRpName() {
            return rpName == null ? "" : rpName;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount == null ? "" : paidAmount;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName == null ? "" : stuName;
        }

        public void setRpName(String rpName) {
            this.rpName = rpName == null ? "" : rpName;
        }
    }
}
