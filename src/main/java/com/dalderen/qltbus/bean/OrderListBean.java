/*
 * Holds an order list reply: an int status, a message, and a list of DataBean rows, each with
 * stuName and rpName strings, an orderId, a paidAmount kept as text and an int paymentStatus.
 * Getters and setters turn null strings into "" and a null list into an empty one, so callers can
 * read fields without null checks.
 */
package com.dalderen.qltbus.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderListBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    /**
     * When data is null, each call builds a new empty ArrayList that is never stored, so items
     * added to the returned list are lost; call setData first to keep them.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private String stuName;
        private String rpName;
        private int orderId;
        private String paidAmount;
        private int paymentStatus;

        public int getOrderId() {
            return orderId;
        }

        /**
         * Returns "0" only while the field is still null; setPaidAmount(null) stores "", after
         * which this getter returns "".
         */
        public String getPaidAmount() {
            return paidAmount == null ? "0" : paidAmount;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public String getRpName() {
            return rpName == null ? "" : rpName;
        }

        public String getStuName() {
            return stuName == null ? "" : stuName;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount == null ? "" : paidAmount;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setRpName(String rpName) {
            this.rpName = rpName == null ? "" : rpName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName == null ? "" : stuName;
        }
    }
}
