/*
 * Holds an order response in three levels: the outer bean with status, msg and data; a DataBean
 * grouping an order record, a list of bill lines and a list of discount records; and the three
 * record types nested beneath it. No accessor here normalises null, so every String, Object, list
 * and nested reference reads back exactly as stored, and callers must check each level before
 * going deeper. Money values are doubles and are only stored; nothing here sums bill lines,
 * applies discounts or compares paid and payable amounts.
 */
package com.dalderen.qltbus.bean;

import java.util.List;

public class OrderDetailsBean {

    /**
     * May be null; getData returns it as stored, so getData().getOrderData() throws
     * NullPointerException if data was never set.
     */
    private DataBean data;
    private String msg;
    /**
     * Zero when never set; the class attaches no meaning to particular values.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        // Returns null when msg was never set, unlike the "" fallback in the other response beans
        // of this package.
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Groups three independent parts of an order; no object here references another, so any link
     * between a bill line and the order record rests only on int values they hold, such as orderId
     * and id.
     */
    public static class DataBean {

        private List<BabyBillOrderBean> babyBillOrder;
        /**
         * May be null; getDiscountProject returns the stored list itself, so changes made through
         * the returned list change this bean.
         */
        private List<DiscountProjectBean> discountProject;
        /**
         * May be null; getOrderData returns it as stored.
         */
        private OrderDataBean orderData;

        public List<BabyBillOrderBean> getBabyBillOrder() {
            // Returns the stored list reference or null; a caller must check for null before
            // iterating, and edits to the returned list write through to this bean.
            return babyBillOrder;
        }

        public List<DiscountProjectBean> getDiscountProject() {
            return discountProject;
        }

        public OrderDataBean getOrderData() {
            return orderData;
        }

        public void setBabyBillOrder(List<BabyBillOrderBean> babyBillOrder) {
            this.babyBillOrder = babyBillOrder;
        }

        public void setOrderData(OrderDataBean orderData) {
            this.orderData = orderData;
        }

        public static class OrderDataBean {

            /**
             * Typed Object, as are headPic and kindergartenId; the getter returns the stored value
             * unchanged, so a caller must check for null and the runtime type before casting.
             */
            private Object actualPayment;
            /**
             * Stored as a double; binary floating point cannot hold most decimal fractions
             * exactly, for example 0.1 + 0.2 evaluates to 0.30000000000000004, so comparing
             * amountPayable with paidAmount by == can fail on values that print alike.
             */
            private double amountPayable;
            private int babyId;
            private String babyName;
            private String bodyText;
            private String className;
            private String createTime;
            private Object headPic;
            private int id;
            private Object kindergartenId;
            private String orderCode;
            private double paidAmount;
            /**
             * paymentMethod and paymentStatus are ints with no range check; a never-set value
             * reads 0, the same as a stored 0.
             */
            private int paymentMethod;
            private int paymentStatus;
            /**
             * Times here and in the other records are plain Strings with no parsing or format
             * check; a null stays null.
             */
            private String paymentTime;
            private String remarks;
            private String transactionId;

            public Object getActualPayment() {
                return actualPayment;
            }

            public double getAmountPayable() {
                return amountPayable;
            }

            public int getBabyId() {
                return babyId;
            }

            public String getBabyName() {
                return babyName;
            }

            public String getBodyText() {
                return bodyText;
            }

            public String getClassName() {
                return className;
            }

            public String getCreateTime() {
                return createTime;
            }

            public Object getHeadPic() {
                return headPic;
            }

            public int getId() {
                return id;
            }

            public Object getKindergartenId() {
                return kindergartenId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public double getPaidAmount() {
                return paidAmount;
            }

            public int getPaymentMethod() {
                return paymentMethod;
            }

            public int getPaymentStatus() {
                return paymentStatus;
            }

            public String getPaymentTime() {
                return paymentTime;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getTransactionId() {
                return transactionId;
            }

            public void setActualPayment(Object actualPayment) {
                this.actualPayment = actualPayment;
            }

            public void setAmountPayable(double amountPayable) {
                this.amountPayable = amountPayable;
            }

            public void setBabyId(int babyId) {
                this.babyId = babyId;
            }

            public void setBabyName(String babyName) {
                this.babyName = babyName;
            }

            public void setBodyText(String bodyText) {
                this.bodyText = bodyText;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setHeadPic(Object headPic) {
                this.headPic = headPic;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setKindergartenId(Object kindergartenId) {
                this.kindergartenId = kindergartenId;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public void setPaidAmount(double paidAmount) {
                this.paidAmount = paidAmount;
            }

            public void setPaymentMethod(int paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public void setPaymentStatus(int paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public void setPaymentTime(String paymentTime) {
                this.paymentTime = paymentTime;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setTransactionId(String transactionId) {
                this.transactionId = transactionId;
            }
        }

        /**
         * A discount record, held in the list returned by getDiscountProject.
         */
        public static class DiscountProjectBean {

            /**
             * code, createId, id and status read 0 when never set, which cannot be told apart from
             * a stored 0.
             */
            private int code;
            private int createId;
            private String createName;
            private String createTime;
            private String discountName;
            /**
             * A double amount stored as given; nothing here applies it to the order amounts or
             * checks it against startTime and stopTime.
             */
            private double discountPrice;
            private int id;
            private String remarks;
            /**
             * startTime and stopTime are unparsed Strings, so comparing the raw values orders them
             * character by character; a caller needing time order must parse them first.
             */
            private String startTime;
            private int status;
            private String stopTime;
            private String updateTime;

            public int getCode() {
                return code;
            }

            public int getCreateId() {
                return createId;
            }

            public String getCreateName() {
                return createName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDiscountName() {
                return discountName;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public int getId() {
                return id;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public String getStopTime() {
                return stopTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setCreateId(int createId) {
                this.createId = createId;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDiscountName(String discountName) {
                this.discountName = discountName;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStopTime(String stopTime) {
                this.stopTime = stopTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }

        /**
         * A bill line, held in the list returned by getBabyBillOrder; it has no reference back to
         * the order record.
         */
        public static class BabyBillOrderBean {

            private String chargeName;
            private int chargeType;
            private String createTime;
            private int id;
            /**
             * An int value only; nothing here resolves it to an OrderDataBean.
             */
            private int orderId;
            /**
             * purchaseQuantity, unitPrice and totalPrice are stored independently; nothing checks
             * that totalPrice equals unitPrice times purchaseQuantity, so a line with 3 and 12.5
             * may hold any totalPrice, not only 37.5.
             */
            private int purchaseQuantity;
            private double totalPrice;
            private double unitPrice;
            /**
             * An int with no range check; reads 0 when never set.
             */
            private int whetherRefund;

            public String getChargeName() {
                return chargeName;
            }

            public int getChargeType() {
                return chargeType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getOrderId() {
                return orderId;
            }

            public int getPurchaseQuantity() {
                return purchaseQuantity;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public int getWhetherRefund() {
                return whetherRefund;
            }

            public void setChargeName(String chargeName) {
                this.chargeName = chargeName;
            }

            public void setChargeType(int chargeType) {
                this.chargeType = chargeType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setPurchaseQuantity(int purchaseQuantity) {
                this.purchaseQuantity = purchaseQuantity;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setUnitPrice(double unitPrice) {
                this.unitPrice = unitPrice;
            }

            public void setWhetherRefund(int whetherRefund) {
                this.whetherRefund = whetherRefund;
            }
        }
    }
}
