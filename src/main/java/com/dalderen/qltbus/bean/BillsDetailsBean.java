/*
 * Data holder for one detailed record: the outer object has a message, an int status and a
 * DataBean, which adds order, payment and student fields plus two lists, SfBean rows of name and
 * unit price and YhBean rows of discount name and price. All String accessors at every level turn
 * null into an empty string. Neither list nor the DataBean itself is defaulted, so getData, getSf
 * and getYh can each return null.
 */
package com.dalderen.qltbus.bean;

import java.util.List;

public class BillsDetailsBean {


    private String msg;
    private int status;
    /**
     * getData returns this as is; null means no record was set.
     */
    private DataBean data;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int orderId;
        /**
         * paymentMethod and paymentStatus are plain ints, so an unset value reads 0, the same as
         * an explicit 0.
         */
        private int paymentMethod;
        private int paymentStatus;
        private String paidAmount;
        /**
         * paymentTime is kept as text and is not parsed here; an unset time reads as an empty
         * string.
         */
        private String paymentTime;
        private String stuName;
        private String remarks;
        /**
         * Both lists are returned exactly as stored, with no empty-list default, so a loop over
         * getSf() or getYh() throws NullPointerException when the list was never set.
         */
        private List<SfBean> sf;
        private List<YhBean> yh;

        public int getOrderId() {
            return orderId;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public String getPaidAmount() {
            return paidAmount == null ? "" : paidAmount;
        }

        public String getPaymentTime() {
            return paymentTime == null ? "" : paymentTime;
        }

        public String getStuName() {
            return stuName == null ? "" : stuName;
        }

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public List<SfBean> getSf() {
            return sf;
        }

        public List<YhBean> getYh() {
            return yh;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount == null ? "" : paidAmount;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime == null ? "" : paymentTime;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName == null ? "" : stuName;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks == null ? "" : remarks;
        }

        public void setSf(List<SfBean> sf) {
            this.sf = sf;
        }

        public void setYh(List<YhBean> yh) {
            this.yh = yh;
        }

        /**
         * A row with an int id, a name and a unit price held as text; both strings read empty when
         * unset.
         */
        public static class SfBean {

            private int id;
            private String rpName;
            private String unitPrice;

            public int getId() {
                return id;
            }

            public String getRpName() {
                return rpName == null ? "" : rpName;
            }

            public String getUnitPrice() {
                return unitPrice == null ? "" : unitPrice;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRpName(String rpName) {
                this.rpName = rpName == null ? "" : rpName;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice == null ? "" : unitPrice;
            }
        }

        /**
         * A row with an int id, a discount name and a discount price held as text; an unset price
         * reads as an empty string, not 0, so parsing it needs a guard.
         */
        public static class YhBean {

            private int id;
            private String discountName;
            private String discountPrice;

            public int getId() {
                return id;
            }

            public String getDiscountName() {
                return discountName == null ? "" : discountName;
            }

            public String getDiscountPrice() {
                return discountPrice == null ? "" : discountPrice;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setDiscountName(String discountName) {
                this.discountName = discountName == null ? "" : discountName;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice == null ? "" : discountPrice;
            }
        }
    }
}
