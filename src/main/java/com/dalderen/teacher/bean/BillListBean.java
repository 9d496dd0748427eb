/*
 * Holds a response with a status, a message and a list of bill rows. String accessors swap null
 * for "", and getData returns a new, unsaved empty list when the field is null.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class BillListBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data==null ? new ArrayList<>():data;
    }

    public String getMsg() {
        return msg==null ? "":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg==null ? "":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One bill row: an order id, a payment status code, a student name, rpName and the paid
     * amount.
     */
    public static class DataBean {

        private int orderId;
        /**
         * The amount is kept as text, not a number, and reads as "" when missing, so any
         * arithmetic must parse it and handle the empty case.
         */
        private String paidAmount;
        private String stuName;
        private String rpName;
        /**
         * A raw int code with no mapping here; it reads as 0 when never set.
         */
        private int paymentStatus;

        public int getOrderId() {
            return orderId;
        }

        public String getPaidAmount() {
            return paidAmount==null ? "":paidAmount;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public String getRpName() {
            return rpName==null ? "":rpName;
        }

        public String getStuName() {
            return stuName==null ? "":stuName;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount==null ? "":paidAmount;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setRpName(String rpName) {
            this.rpName = rpName==null ? "":rpName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName==null ? "":stuName;
        }
    }
}
