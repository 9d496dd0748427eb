/*
 * Holds a msg string, an int status and a list of DataBean entries, each pairing a day string with
 * an int flag. The day is never parsed here, so matching it to a calendar date is up to the
 * reader; a flag that was never set reads as 0, never 1.
 */
package com.dalderen.teacher.bean;

import java.util.List;

/**
 * For each day of a range: whether the teacher has a schedule on it (isHave 1) and the day (yyyy-MM-dd).
 */
public class ScheduleMonthDataByTimesBean {
    private String msg;
    private int status;
    private List<DataBean> data;
    public static class DataBean {
        private String days;
        private int isHave;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public int getIsHave() {
            return isHave;
        }

        public void setIsHave(int isHave) {
            this.isHave = isHave;
        }
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
