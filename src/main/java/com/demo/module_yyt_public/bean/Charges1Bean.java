/*
 * Maps one charge answer from the server into a status, a message and a single DataBean with the
 * charge's texts, amounts, term and three item lists. Every String getter turns null into "" and
 * every list getter turns null into a new empty ArrayList, so a screen can bind fields without
 * null checks. getData, by contrast, returns data as parsed and may give null. The fields have no
 * setters or constructors, so they are filled by reflection, as a JSON library does, and can only
 * be read afterwards.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

import com.demo.module_yyt_public.bean.bill.DiscountItemBean;

/**
 * One charge in full: its items, discounts and refunds, amounts, term and deadline. paymentStatus 2 unpaid, 3 paid, 4 refunded.
 */
public class Charges1Bean {
    private int status;
    private String msg;
    /**
     * Stays null when the answer carries no data object, so callers must check getData before
     * reading the charge.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String revenueOrder;
        private String chargeName;
        private String className;
        private String stuName;
        private String remark;
        /**
         * Times and dates stay in the server's string form; nothing here parses or validates them,
         * and an absent one reads as "".
         */
        private String generateTime;
        private String paymentTime;
        private String endDate;
        private String endTime;
        private int paymentStatus;
        private int isPayOverdue;
        /**
         * Money is held as double, so a sum such as receivable minus discount may show binary
         * rounding and needs formatting before display.
         */
        private double amountReceivable;
        private double discountAmount;
        private double refundAmount;
        private double revenueAmount;
        /**
         * A field absent from the answer stays at Java's default of 0 for these ints.
         */
        private int termYear;
        private int termNum;
        private List<DiscountItemBean> revenueItem;
        private List<DiscountItemBean> discountItem;
        private List<DiscountItemBean> refundItem;

        public int getId() {
            return id;
        }

        public String getRevenueOrder() {
            return revenueOrder == null ? "" : revenueOrder;
        }

        public String getChargeName() {
            return chargeName == null ? "" : chargeName;
        }

        public String getClassName() {
            return className == null ? "" : className;
        }

        public String getStuName() {
            return stuName == null ? "" : stuName;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public String getGenerateTime() {
            return generateTime == null ? "" : generateTime;
        }

        public String getPaymentTime() {
            return paymentTime == null ? "" : paymentTime;
        }

        public String getEndDate() {
            return endDate == null ? "" : endDate;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public int getIsPayOverdue() {
            return isPayOverdue;
        }

        public double getAmountReceivable() {
            return amountReceivable;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public double getRevenueAmount() {
            return revenueAmount;
        }

        public int getTermYear() {
            return termYear;
        }

        public int getTermNum() {
            return termNum;
        }

        public List<DiscountItemBean> getRevenueItem() {
            // A null list yields a fresh empty list on each call, so anything added to that result
            // is lost; a parsed list is returned by reference and changes to it stick.
            return revenueItem == null ? new ArrayList<>() : revenueItem;
        }

        public List<DiscountItemBean> getDiscountItem() {
            return discountItem == null ? new ArrayList<>() : discountItem;
        }

        public List<DiscountItemBean> getRefundItem() {
            return refundItem == null ? new ArrayList<>() : refundItem;
        }
    }
}
