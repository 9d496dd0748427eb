/*
 * Holds a refund overview response: int status, msg normalized to "" and a DataBean of summary
 * figures with a per-class list. The summary pairs a double amount with an int head count for
 * dayAdd, dayAlready and refundAll, next to an int approvalNum. Each TeaItemClassBean row gives a
 * class id and name with two double amounts. Nothing computes or checks these figures; they are
 * stored exactly as set.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * descrīption 退费管理(老师)
 */
public class RefundTeacherClassListBean {

    private DataBean data;
    private String msg;
    private int status;

    /**
     * Returns data unchanged, so it is null until set.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * Counts are ints and amounts are doubles. No field here is derived from another, so
         * refundAllAmount is not kept equal to the sum of the rows' allRefundAmount values.
         */
        private int approvalNum;
        private double dayAddAmount;
        private int dayAddPeople;
        private double dayAlreadyAmount;
        private int dayAlreadyPeople;
        private double refundAllAmount;
        private int refundAllPeople;
        private List<TeaItemClassBean> teaItemClass;

        public int getApprovalNum() {
            return approvalNum;
        }

        public double getDayAddAmount() {
            return dayAddAmount;
        }

        public int getDayAddPeople() {
            return dayAddPeople;
        }

        public double getDayAlreadyAmount() {
            return dayAlreadyAmount;
        }

        public int getDayAlreadyPeople() {
            return dayAlreadyPeople;
        }

        public double getRefundAllAmount() {
            return refundAllAmount;
        }

        public int getRefundAllPeople() {
            return refundAllPeople;
        }

        /**
         * Returns a new empty ArrayList when the field is null, so a loop over classes runs zero
         * times; adding to that list is lost because it is not stored.
         */
        public List<TeaItemClassBean> getTeaItemClass() {
            return teaItemClass == null ? new ArrayList<>() : teaItemClass;
        }

        public void setApprovalNum(int approvalNum) {
            this.approvalNum = approvalNum;
        }

        public void setDayAddAmount(double dayAddAmount) {
            this.dayAddAmount = dayAddAmount;
        }

        public void setDayAddPeople(int dayAddPeople) {
            this.dayAddPeople = dayAddPeople;
        }

        public void setDayAlreadyAmount(double dayAlreadyAmount) {
            this.dayAlreadyAmount = dayAlreadyAmount;
        }

        public void setDayAlreadyPeople(int dayAlreadyPeople) {
            this.dayAlreadyPeople = dayAlreadyPeople;
        }

        public void setRefundAllAmount(double refundAllAmount) {
            this.refundAllAmount = refundAllAmount;
        }

        public void setRefundAllPeople(int refundAllPeople) {
            this.refundAllPeople = refundAllPeople;
        }

        /**
         * Stores the reference given, null included.
         */
        public void setTeaItemClass(List<TeaItemClassBean> teaItemClass) {
            this.teaItemClass = teaItemClass;
        }

        public static class TeaItemClassBean {

            private double allRefundAmount;
            private int classId;
            private String className;
            private double dayAmount;

            public double getAllRefundAmount() {
                return allRefundAmount;
            }

            public int getClassId() {
                return classId;
            }

            /**
             * className is normalized to "" on get and set; classId reads 0 when unset, which
             * cannot be told apart from an explicit 0.
             */
            public String getClassName() {
                return className == null ? "" : className;
            }

            public double getDayAmount() {
                return dayAmount;
            }

            public void setAllRefundAmount(double allRefundAmount) {
                this.allRefundAmount = allRefundAmount;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                this.className = className == null ? "" : className;
            }

            public void setDayAmount(double dayAmount) {
                this.dayAmount = dayAmount;
            }
        }
    }
}
