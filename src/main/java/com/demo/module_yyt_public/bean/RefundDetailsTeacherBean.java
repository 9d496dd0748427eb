/*
 * Holds a refund detail response: int status, msg normalized to "" and a DataBean. The DataBean
 * carries student and class names, term and month values, refund codes, three double amounts and
 * two lists. Each info entry holds names, review opinion and time, and each items entry holds a
 * name, a double amount and a status. Lists and most Strings are read through getters that replace
 * null with an empty list or "", so display code can iterate and print without null checks, except
 * for data itself and absenceDays.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * descrīption 退费管理-查看详情-老师
 */
public class RefundDetailsTeacherBean {

    private DataBean data;
    private String msg;
    private int status;

    /**
     * Returns data as stored, so it is null until set; getMsg by contrast never returns null.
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
         * The only String in DataBean with no null handling: getAbsenceDays returns null when
         * unset and setAbsenceDays stores null as given, unlike className or stuName. It is text,
         * not a number, so a count has to be parsed from it.
         */
        private String absenceDays;
        private int attendanceMonth;
        private String className;
        private String generateDate;
        private String handleName;
        /**
         * The amounts are doubles, so they carry binary rounding: 0.1 plus 0.2 gives
         * 0.30000000000000004, which shows when sums are formatted without rounding. Nothing here
         * links notAmount, retiredAmount and shouldAmount to each other.
         */
        private double notAmount;
        private String refundOrder;
        /**
         * refundStatus, refundStyle and settCause are plain int codes with no range check; each
         * reads 0 when the field was never set.
         */
        private int refundStatus;
        private int refundStyle;
        private double retiredAmount;
        private int settCause;
        private double shouldAmount;
        private String stuName;
        /**
         * termNum, termYear and attendanceMonth are ints set independently; nothing checks that
         * the month falls in 1 to 12.
         */
        private int termNum;
        private int termYear;
        private List<InfoBean> info;
        private List<ItemsBean> items;

        public String getAbsenceDays() {
            return absenceDays;
        }

        public int getAttendanceMonth() {
            return attendanceMonth;
        }

        public String getClassName() {
            return className == null ? "" : className;
        }

        public String getGenerateDate() {
            return generateDate == null ? "" : generateDate;
        }

        public String getHandleName() {
            return handleName == null ? "" : handleName;
        }

        public double getNotAmount() {
            return notAmount;
        }

        public String getRefundOrder() {
            return refundOrder == null ? "" : refundOrder;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public int getRefundStyle() {
            return refundStyle;
        }

        public double getRetiredAmount() {
            return retiredAmount;
        }

        public int getSettCause() {
            return settCause;
        }

        public double getShouldAmount() {
            return shouldAmount;
        }

        public String getStuName() {
            return stuName == null ? "" : stuName;
        }

        public int getTermNum() {
            return termNum;
        }

        public int getTermYear() {
            return termYear;
        }

        /**
         * Like getItems, returns a fresh empty ArrayList when the field is null; the new list is
         * not kept, so adding to it changes nothing in the bean.
         */
        public List<InfoBean> getInfo() {
            return info == null ? new ArrayList<>() : info;
        }

        public List<ItemsBean> getItems() {
            return items == null ? new ArrayList<>() : items;
        }

        public void setAbsenceDays(String absenceDays) {
            this.absenceDays = absenceDays;
        }

        public void setAttendanceMonth(int attendanceMonth) {
            this.attendanceMonth = attendanceMonth;
        }

        public void setClassName(String className) {
            this.className = className == null ? "" : className;
        }

        public void setGenerateDate(String generateDate) {
            this.generateDate = generateDate == null ? "" : generateDate;
        }

        public void setHandleName(String handleName) {
            this.handleName = handleName == null ? "" : handleName;
        }

        public void setNotAmount(double notAmount) {
            this.notAmount = notAmount;
        }

        public void setRefundOrder(String refundOrder) {
            this.refundOrder = refundOrder == null ? "" : refundOrder;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setRefundStyle(int refundStyle) {
            this.refundStyle = refundStyle;
        }

        public void setRetiredAmount(double retiredAmount) {
            this.retiredAmount = retiredAmount;
        }

        public void setSettCause(int settCause) {
            this.settCause = settCause;
        }

        public void setShouldAmount(double shouldAmount) {
            this.shouldAmount = shouldAmount;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName == null ? "" : stuName;
        }

        public void setTermNum(int termNum) {
            this.termNum = termNum;
        }

        public void setTermYear(int termYear) {
            this.termYear = termYear;
        }

        /**
         * setInfo and setItems store the list reference given, null included; the getters then
         * supply an empty list.
         */
        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Every String here is normalized to "" on both get and set, and status is an int that
         * reads 0 when unset.
         */
        public static class InfoBean {

            private String name;
            private String reviewName;
            private String reviewOpinion;
            private String reviewTime;
            private int status;

            public String getName() {
                return name == null ? "" : name;
            }

            public String getReviewName() {
                return reviewName == null ? "" : reviewName;
            }

            public String getReviewOpinion() {
                return reviewOpinion == null ? "" : reviewOpinion;
            }

            public String getReviewTime() {
                return reviewTime == null ? "" : reviewTime;
            }

            public int getStatus() {
                return status;
            }

            public void setName(String name) {
                this.name = name == null ? "" : name;
            }

            public void setReviewName(String reviewName) {
                this.reviewName = reviewName == null ? "" : reviewName;
            }

            public void setReviewOpinion(String reviewOpinion) {
                this.reviewOpinion = reviewOpinion == null ? "" : reviewOpinion;
            }

            public void setReviewTime(String reviewTime) {
                this.reviewTime = reviewTime == null ? "" : reviewTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        public static class ItemsBean {

            /**
             * Each item amount is a double, so summing items is subject to the same rounding as
             * the DataBean amounts.
             */
            private double amount;
            private String name;
            private int status;

            public double getAmount() {
                return amount;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public int getStatus() {
                return status;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setName(String name) {
                this.name = name == null ? "" : name;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
