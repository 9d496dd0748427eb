/*
 * Maps one page of receipts into a status, a message and a DataBean whose ListBean rows give
 * class, student, charge name, amount receivable and end date. Null strings read as "" and a null
 * list as a new empty list, but getData may still return null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Receipts of one page: the charges a family has, paid or not (type).
 */
public class PaymentBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public static class ListBean {
            private String className;
            private String stuName;
            private String chargeName;
            /**
             * Double as parsed; an absent amount reads as 0.0.
             */
            private double amountReceivable;
            /**
             * Kept as the server's string and not parsed here.
             */
            private String endDate;

            public String getClassName() {
                return className == null ? "" : className;
            }

            public String getStuName() {
                return stuName == null ? "" : stuName;
            }

            public String getChargeName() {
                return chargeName == null ? "" : chargeName;
            }

            public double getAmountReceivable() {
                return amountReceivable;
            }

            public String getEndDate() {
                return endDate == null ? "" : endDate;
            }
        }
    }
}
