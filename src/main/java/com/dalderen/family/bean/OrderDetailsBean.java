/*
 * Holds an int status, a message and a data record that groups one order record with two lists,
 * one of billed charge lines and one of discount entries. The outer getters and setters pass
 * values through unchanged, so getMsg() and getData() can return null. Inside the nested classes
 * the String getters turn null into "", but the String setters do not guard, so a null passed in
 * is stored as null and only masked on read. Numeric fields default to 0 or 0.0, and the three
 * fields typed Object carry no guard and no fixed type.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsBean {

    private DataBean data;
    /**
     * Unlike the message fields of NewsDetailsBean and OrderListBean, this one has no guard in
     * either accessor, so a missing message reads as null.
     */
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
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

    public static class DataBean {

        /**
         * The one member of this record with no null guard: getOrderData() returns null until
         * setOrderData receives a value, so callers must check it before reading order fields.
         */
        private OrderDataBean orderData;
        /**
         * Both lists keep the exact reference handed to their setters, so changes made through the
         * caller's list show here, and a null argument is stored as null.
         */
        private List<BabyBillOrderBean> babyBillOrder;
        private List<DiscountProjectBean> discountProject;

        public List<BabyBillOrderBean> getBabyBillOrder() {
            // Builds a new ArrayList on every call while the field is null, so two calls return
            // two distinct empty lists and items added to either are lost; once a list is set,
            // that same stored list is returned each time.
            if (babyBillOrder == null) {
                return new ArrayList<>();
            }
            return babyBillOrder;
        }

        public List<DiscountProjectBean> getDiscountProject() {
            if (discountProject == null) {
                return new ArrayList<>();
            }
            return discountProject;
        }

        public OrderDataBean getOrderData() {
            return orderData;
        }

        public void setBabyBillOrder(List<BabyBillOrderBean> babyBillOrder) {
            this.babyBillOrder = babyBillOrder;
        }

        public void setDiscountProject(List<DiscountProjectBean> discountProject) {
            this.discountProject = discountProject;
        }

        public void setOrderData(OrderDataBean orderData) {
            this.orderData = orderData;
        }

        /**
         * Plain holder for one order; nothing here computes or checks a value, so the payable and
         * paid amounts are stored independently and nothing keeps them consistent with each other
         * or with the charge lines.
         */
        public static class OrderDataBean {

            /**
             * Typed Object, so it holds whatever is assigned, of any class or null; callers must
             * test its type before use, and the getter applies no default.
             */
            private Object actualPayment;
            /**
             * Amounts are double, so sums of money can carry binary rounding; e.g. adding 0.1 and
             * 0.2 as doubles gives 0.30000000000000004, not 0.3.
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
             * paymentMethod and paymentStatus are bare int codes; the code attaches no meaning to
             * their values, and an unset one reads as 0.
             */
            private int paymentMethod;
            private int paymentStatus;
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
                // Masks a null field as "" on read only; the setter stores null unchanged, so the
                // field itself can still be null while every call here returns "".
                if (babyName == null) {
                    return "";
                }
                return babyName;
            }

            public String getBodyText() {
                if (bodyText == null) {
                    return "";
                }
                return bodyText;
            }

            public String getClassName() {
                if (className == null) {
                    return "";
                }
                return className;
            }

            public String getCreateTime() {
                if (createTime == null) {
                    return "";
                }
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
                if (orderCode == null) {
                    return "";
                }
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
                if (paymentTime == null) {
                    return "";
                }
                return paymentTime;
            }

            public String getRemarks() {
                if (remarks == null) {
                    return "";
                }
                return remarks;
            }

            public String getTransactionId() {
                if (transactionId == null) {
                    return "";
                }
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
                // No guard here, in contrast to the setters of NewsDetailsBean: null is stored as
                // is and masked later by getBabyName().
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
         * One charged line of the order. Its fields are stored separately, and nothing here
         * requires totalPrice to equal unitPrice times purchaseQuantity; e.g. a unit price of 2.5
         * with quantity 4 may come with any total.
         */
        public static class BabyBillOrderBean {

            private String chargeName;
            private int chargeType;
            private String createTime;
            private int id;
            /**
             * A plain int; nothing checks it against the id held by OrderDataBean.
             */
            private int orderId;
            private int purchaseQuantity;
            private double totalPrice;
            private double unitPrice;
            /**
             * whetherRefund is an int code, not a boolean; its values carry no meaning in the
             * code, and an unset one reads as 0.
             */
            private int whetherRefund;

            public String getChargeName() {
                if (chargeName == null) {
                    return "";
                }
                return chargeName;
            }

            public int getChargeType() {
                return chargeType;
            }

            /**
             * Same read-side masking as the other String getters of this record: a null stored by
             * setCreateTime comes back as "".
             */
            public String getCreateTime() {
                if (createTime == null) {
                    return "";
                }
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

        /**
         * One discount entry attached to the order; its times stay as unparsed Strings, and every
         * String getter returns "" for null while the setters store null as given.
         */
        public static class DiscountProjectBean {

            private int code;
            private int createId;
            private String createName;
            private String createTime;
            private String discountName;
            /**
             * Stored as given, with no link to the order amounts; nothing here subtracts it or
             * checks its sign.
             */
            private double discountPrice;
            private int id;
            private String remarks;
            private String startTime;
            /**
             * Reads as 0 when unset, like code and createId; this class gives no value a meaning.
             */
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
                if (createName == null) {
                    return "";
                }
                return createName;
            }

            public String getCreateTime() {
                if (createTime == null) {
                    return "";
                }
                return createTime;
            }

            public String getDiscountName() {
                if (discountName == null) {
                    return "";
                }
                return discountName;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public int getId() {
                return id;
            }

            public String getRemarks() {
                if (remarks == null) {
                    return "";
                }
                return remarks;
            }

            public String getStartTime() {
                if (startTime == null) {
                    return "";
                }
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public String getStopTime() {
                if (stopTime == null) {
                    return "";
                }
                return stopTime;
            }

            public String getUpdateTime() {
                if (updateTime == null) {
                    return "";
                }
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
    }
}
