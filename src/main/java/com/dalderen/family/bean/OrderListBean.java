/*
 * Holds an int status, a message and a list of short order rows. Each row gives an order id, the
 * paid amount as text, a payment status code and two name texts. Getters never return null for the
 * Strings or the list, and the setters of msg and of each row's Strings also replace null with "".
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderListBean {

    private List<DataBean> data;
    private String msg;
    private int status;

    /**
     * A null list yields a new empty ArrayList on each call that is never stored, so adding to it
     * leaves the bean unchanged; setData keeps whatever reference it gets, null included.
     */
    public List<DataBean> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public String getMsg() {
        if (msg == null) {
            return "";
        }
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        if (msg == null) {
            msg = "";
        }
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int orderId;
        /**
         * Held as a String, not a number, so callers must parse it themselves; no format is
         * checked here.
         */
        private String paidAmount;
        private int paymentStatus;
        private String rpName;
        private String stuName;

        public int getOrderId() {
            return orderId;
        }

        public String getPaidAmount() {
            if (paidAmount == null) {
                // Returns "0" only while the field has never been assigned; setPaidAmount(null)
                // stores "", after which this getter returns "" rather than "0".
                return "0";
            }
            return paidAmount;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public String getRpName() {
            if (rpName == null) {
                return "";
            }
            return rpName;
        }

        public String getStuName() {
            if (stuName == null) {
                return "";
            }
            return stuName;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPaidAmount(String paidAmount) {
            if (paidAmount == null) {
                paidAmount = "";
            }
            this.paidAmount = paidAmount;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setRpName(String rpName) {
            if (rpName == null) {
                rpName = "";
            }
            this.rpName = rpName;
        }

        public void setStuName(String stuName) {
            if (stuName == null) {
                stuName = "";
            }
            this.stuName = stuName;
        }
    }
}
