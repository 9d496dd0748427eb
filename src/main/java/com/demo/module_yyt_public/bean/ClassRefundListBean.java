/*
 * Maps one page of refund rows into a status, a message and a DataBean whose list holds ListBean
 * rows with order number, date, class, student, amount, refund style, state and review id. String
 * getters return "" for null and getList returns a new empty list for a null list. getData gives
 * data as parsed, possibly null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Refund items of one page. refundStyle 1 is a refund by days; refundReviewId -1 means no review yet.
 */
public class ClassRefundListBean {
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
            private int id;
            private String refundOrder;
            private String generateDate;
            private String className;
            private String stuName;
            /**
             * The refund amount is a double as parsed and needs formatting before display.
             */
            private double amount;
            private int refundStyle;
            private int refundStatus;
            /**
             * This is a primitive int, so a row without this field reads 0, not the -1 that marks
             * no review.
             */
            private int refundReviewId;

            public int getId() {
                return id;
            }

            public String getRefundOrder() {
                return refundOrder == null ? "" : refundOrder;
            }

            public String getGenerateDate() {
                return generateDate == null ? "" : generateDate;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }

            public String getStuName() {
                return stuName == null ? "" : stuName;
            }

            public double getAmount() {
                return amount;
            }

            public int getRefundStyle() {
                return refundStyle;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public int getRefundReviewId() {
                return refundReviewId;
            }
        }
    }
}
