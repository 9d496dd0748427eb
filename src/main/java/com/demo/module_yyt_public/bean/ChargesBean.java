/*
 * Maps one page of charge rows from the server into a status, a message and a DataBean. The
 * DataBean's list holds ListBean rows, each a short form of a charge with its order number, class,
 * student, deadline, amount, creation time and state. String getters give "" for null and getList
 * gives a new empty list for null. getData returns data as parsed and may be null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Charges of one class (or one child) a page at a time. paymentStatus 2 unpaid, 3 paid, 4 refunded; isPayOverdue 1 lets a charge be paid after its end date.
 */
public class ChargesBean {
    private int status;
    private String msg;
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
        /**
         * When the page has no list, each getList call builds a new empty list, so an empty page
         * reads as size 0.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public static class ListBean {
            private int id;
            private String revenueOrder;
            private String className;
            private String stuName;
            /**
             * The deadline comes as two separate strings, a date and a time, and nothing here
             * parses them.
             */
            private String endDate;
            private String endTime;
            /**
             * Held as double, so displayed amounts need formatting to avoid binary rounding
             * digits.
             */
            private double amountReceivable;
            private String generateTime;
            private int paymentStatus;
            private int isPayOverdue;

            public int getId() {
                return id;
            }

            public String getRevenueOrder() {
                return revenueOrder == null ? "" : revenueOrder;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }

            public String getStuName() {
                return stuName == null ? "" : stuName;
            }

            public String getEndDate() {
                return endDate == null ? "" : endDate;
            }

            public String getEndTime() {
                return endTime == null ? "" : endTime;
            }

            public double getAmountReceivable() {
                return amountReceivable;
            }

            public String getGenerateTime() {
                return generateTime == null ? "" : generateTime;
            }

            public int getPaymentStatus() {
                return paymentStatus;
            }

            public int getIsPayOverdue() {
                return isPayOverdue;
            }
        }
    }
}
