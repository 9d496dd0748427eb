/*
 * Holds a response that carries both a code/status pair and a message/msg pair, plus a DataBean.
 * The DataBean holds four boolean flags and a list of ListBean entries, each with a work time and
 * an off time string. Message getters return "" for null, and the time getters fall back to
 * "00:00".
 */
package com.dalderen.qltbus.bean.salary;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤_获取日期考勤数据
 */
public class GetDateAttendanceBean {

    private DataBean data;
    private int code;
    private String message;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * The boolean fields carry an is prefix, so the getters are named isLeaveEarly and so on
         * while the setters drop the prefix. This gives bean properties named leaveEarly,
         * absenteeism, attendance and late.
         */
        private boolean isLeaveEarly;
        private boolean isAbsenteeism;
        private boolean isAttendance;
        private boolean isLate;
        private List<ListBean> list;

        public boolean isLeaveEarly() {
            return isLeaveEarly;
        }

        public boolean isAbsenteeism() {
            return isAbsenteeism;
        }

        public boolean isAttendance() {
            return isAttendance;
        }

        public boolean isLate() {
            return isLate;
        }

        public List<ListBean> getList() {
            // A null list yields a new empty list on each call, so anything added to it is not
            // stored; a non-null list is returned itself.
            return list == null ? new ArrayList<>() : list;
        }

        public void setLeaveEarly(boolean leaveEarly) {
            isLeaveEarly = leaveEarly;
        }

        public void setAbsenteeism(boolean absenteeism) {
            isAbsenteeism = absenteeism;
        }

        public void setAttendance(boolean attendance) {
            isAttendance = attendance;
        }

        public void setLate(boolean late) {
            isLate = late;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String offTime;
            private String workTime;

            public String getOffTime() {
                // Null reads as "00:00", but setOffTime(null) stores "", so after that call this
                // getter returns "" rather than "00:00". The same holds for workTime and its
                // setter.
                return offTime == null ? "00:00" : offTime;
            }

            public String getWorkTime() {
                return workTime == null ? "00:00" : workTime;
            }

            public void setOffTime(String offTime) {
                this.offTime = offTime == null ? "" : offTime;
            }

            public void setWorkTime(String workTime) {
                this.workTime = workTime == null ? "" : workTime;
            }
        }
    }
}
