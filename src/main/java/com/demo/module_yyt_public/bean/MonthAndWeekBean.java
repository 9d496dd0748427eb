/*
 * Holds a message string, an integer status and a data object with two lists of boxed integers and
 * a list of year and month pairs. Each list getter returns an empty list rather than null, but
 * getData itself can return null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class MonthAndWeekBean {

    private DataBean data;
    private String msg;
    private int status;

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
        private List<Integer> months;
        private List<Integer> weeks;
        private List<YearMonthBean> yearMonth;

        /**
         * Elements are Integer objects, so a null element throws NullPointerException when unboxed
         * into an int, for example in int m = getMonths().get(0).
         */
        public List<Integer> getMonths() {
            return months == null ? new ArrayList<>() : months;
        }

        public List<Integer> getWeeks() {
            return weeks == null ? new ArrayList<>() : weeks;
        }

        public List<YearMonthBean> getYearMonth() {
            return yearMonth == null ? new ArrayList<>() : yearMonth;
        }

        /**
         * Keeps the given list reference without copying, so later changes by the caller show
         * through; null makes the getter fall back to a new empty list.
         */
        public void setMonths(List<Integer> months) {
            this.months = months;
        }

        public void setWeeks(List<Integer> weeks) {
            this.weeks = weeks;
        }

        public void setYearMonth(List<YearMonthBean> yearMonth) {
            this.yearMonth = yearMonth;
        }

        public static class YearMonthBean {

            /**
             * Plain ints that read 0 when never set.
             */
            private int month;
            private int year;

            public int getMonth() {
                return month;
            }

            public int getYear() {
                return year;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public void setYear(int year) {
                this.year = year;
            }
        }
    }
}
