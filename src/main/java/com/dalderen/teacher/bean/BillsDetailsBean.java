/*
 * Holds a response for one bill's details: a status, a message, and a DataBean with payment fields
 * plus two lists, sf of SfBean and yh of YhBean. String accessors at every level turn null into
 * "", but getData, getSf and getYh return stored values with no fallback, so each may be null.
 * Prices and amounts are all Strings, so callers must parse them and allow for "".
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class BillsDetailsBean {

    private int status;
    private String msg;
    private DataBean data;

    /**
     * Null when the response had no data; check it before touching any detail field.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg==null ? "":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg==null ? "":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int orderId;
        /**
         * paymentMethod and paymentStatus are raw int codes with no mapping here; both read as 0
         * when never set.
         */
        private int paymentMethod;
        /**
         * Kept as text and not parsed; an absent value reads as "".
         */
        private String paymentTime;
        private String paidAmount;
        private String stuName;
        private int paymentStatus;
        private String remarks;
        private List<SfBean> sf;
        private List<YhBean> yh;

        public int getOrderId() {
            return orderId;
        }

        public String getPaidAmount() {
            return paidAmount==null ? "":paidAmount;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public String getPaymentTime() {
            return paymentTime==null ? "":paymentTime;
        }

        public String getRemarks() {
            return remarks==null ? "":remarks;
        }

        /**
         * Unlike the list getters in the other beans, this returns the field directly, so it is
         * null when no list was set, and iterating without a check throws NullPointerException.
         */
        public List<SfBean> getSf() {
            return sf;
        }

        public String getStuName() {
            return stuName==null ? "":stuName;
        }

        /**
         * Same as getSf: there is no empty-list fallback, so the caller must handle null.
         */
        public List<YhBean> getYh() {
            return yh;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount==null ? "":paidAmount;
        }

        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime==null ? "":paymentTime;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks==null ? "":remarks;
        }

        public void setSf(List<SfBean> sf) {
            this.sf = sf;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName==null ? "":stuName;
        }

        public void setYh(List<YhBean> yh) {
            this.yh = yh;
        }

        /**
         * One entry of the sf list: an id, rpName and a unit price held as text.
         */
        public static class SfBean {

            private int id;
            private String rpName;
            private String unitPrice;

            public int getId() {
                return id;
            }

            public String getRpName() {
                return rpName==null ? "":rpName;
            }

            public String getUnitPrice() {
                return unitPrice==null ? "":unitPrice;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRpName(String rpName) {
                this.rpName = rpName==null ? "":rpName;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice==null ? "":unitPrice;
            }
        }

        /**
         * One entry of the yh list: an id, a discount name and a discount price held as text; a
         * missing price reads as "", so parse it with that case in mind.
         */
        public static class YhBean {

            private int id;
            private String discountName;
            private String discountPrice;

            public String getDiscountName() {
                return discountName==null ? "":discountName;
            }

            public String getDiscountPrice() {
                return discountPrice==null ? "":discountPrice;
            }

            public int getId() {
                return id;
            }

            public void setDiscountName(String discountName) {
                this.discountName = discountName==null ? "":discountName;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice==null ? "":discountPrice;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
