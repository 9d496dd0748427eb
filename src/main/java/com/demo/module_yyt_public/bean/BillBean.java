/*
 * Holds a server reply of status, message and a payment summary. The summary has counts and
 * amounts paid today and this month, the count and amount still unpaid, the same pair for overdue,
 * and a per-class list. Counts are int and amounts are double, so a number that is not set keeps
 * Java's default of 0. The exception is sumAlreadyPayCharge, a boxed Integer that stays null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pay overview of the school: today's and this month's payments, what stays unpaid and overdue, and the same by class.
 */
public class BillBean {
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
        private int daPayNum;
        private double dayPayAmount;
        private int monthPayNum;
        private double monthPayAmount;
        private int stayPayTotalNum;
        private double stayPayTotalAmount;
        private int overStayPayTotalNum;
        private double overStayPayTotalAmount;
        /**
         * May be absent from the reply; getPayClass handles that case.
         */
        private List<PayClassBean> payClass;

        public int getDaPayNum() {
            return daPayNum;
        }

        public double getDayPayAmount() {
            return dayPayAmount;
        }

        public int getMonthPayNum() {
            return monthPayNum;
        }

        public double getMonthPayAmount() {
            return monthPayAmount;
        }

        public int getStayPayTotalNum() {
            return stayPayTotalNum;
        }

        public double getStayPayTotalAmount() {
            return stayPayTotalAmount;
        }

        public int getOverStayPayTotalNum() {
            return overStayPayTotalNum;
        }

        public double getOverStayPayTotalAmount() {
            return overStayPayTotalAmount;
        }

        public List<PayClassBean> getPayClass() {
            // A missing list yields a new empty list on each call, so adding to the result changes
            // nothing stored here.
            return payClass == null ? new ArrayList<>() : payClass;
        }

        public static class PayClassBean {
            private int classId;
            private String className;
            private double dayPayAmount;
            /**
             * Boxed, unlike the other numbers, so callers must check for null before unboxing, for
             * example before comparing it with 0.
             */
            private Integer sumAlreadyPayCharge;
            private int sumNotPayCharge;
            private double stayPayTotalAmount;

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }

            public double getDayPayAmount() {
                return dayPayAmount;
            }

            public Integer getSumAlreadyPayCharge() {
                return sumAlreadyPayCharge;
            }

            public int getSumNotPayCharge() {
                return sumNotPayCharge;
            }

            public double getStayPayTotalAmount() {
                return stayPayTotalAmount;
            }
        }
    }
}
