/*
 * Maps the answer into a status, a message and a DataBean of four ints; getData may be null when
 * the answer has no data object.
 */
package com.demo.module_yyt_public.bean;

/**
 * The school year, term, month and week a date falls in.
 */
public class SchoolYearMsgBean {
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
         * Any of these ints absent from the answer reads as Java's default 0, which callers cannot
         * tell apart from a real 0.
         */
        private int schoolYear;
        private int termType;
        private int monthNum;
        private int weekNum;

        public int getSchoolYear() {
            return schoolYear;
        }

        public int getTermType() {
            return termType;
        }

        public int getMonthNum() {
            return monthNum;
        }

        public int getWeekNum() {
            return weekNum;
        }
    }
}
