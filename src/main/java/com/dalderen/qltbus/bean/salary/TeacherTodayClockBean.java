/*
 * Holds today's clock-in summary: two head counts and a list of per-person entries, wrapped with
 * code, message, msg and status fields. Only some accessors replace null: message and msg in both
 * directions, userName in both, headPortrait only when read, and the member list getter returns a
 * fresh empty list when the list is null.
 */
package com.dalderen.qltbus.bean.salary;

import java.util.ArrayList;
import java.util.List;

public class TeacherTodayClockBean {

    private int code;
    /**
     * Not defaulted, so getData returns null until setData is called.
     */
    private DataBean data;
    private String message;
    private String msg;
    private int status;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Returns "" for null; setMessage also stores "" for null, so the value is non-null after
     * either call.
     */
    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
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

        private int actualNumberOfPeople;
        private int numberOfPeopleResponding;
        private List<AttendanceUserMemberInfoVOSBean> attendanceUserMemberInfoVOS;

        public int getActualNumberOfPeople() {
            return actualNumberOfPeople;
        }

        public List<AttendanceUserMemberInfoVOSBean> getAttendanceUserMemberInfoVOS() {
            // A null list gives a new empty ArrayList each time, so elements added to it are not
            // kept; a set list is returned by reference.
            return attendanceUserMemberInfoVOS == null ? new ArrayList<>() : attendanceUserMemberInfoVOS;
        }

        public int getNumberOfPeopleResponding() {
            return numberOfPeopleResponding;
        }

        public void setActualNumberOfPeople(int actualNumberOfPeople) {
            this.actualNumberOfPeople = actualNumberOfPeople;
        }

        public void setAttendanceUserMemberInfoVOS(List<AttendanceUserMemberInfoVOSBean> attendanceUserMemberInfoVOS) {
            this.attendanceUserMemberInfoVOS = attendanceUserMemberInfoVOS;
        }

        public void setNumberOfPeopleResponding(int numberOfPeopleResponding) {
            this.numberOfPeopleResponding = numberOfPeopleResponding;
        }

        public static class AttendanceUserMemberInfoVOSBean {

            private int accountId;
            private String userName;
            private String workTime;
            private String offTime;
            private String headPortrait;
            /**
             * Exposed through isRest() and setRest(), and defaults to false when never set.
             */
            private boolean isRest;

            public int getAccountId() {
                return accountId;
            }

            public String getHeadPortrait() {
                return headPortrait == null ? "" : headPortrait;
            }

            /**
             * workTime and offTime have no null replacement, so both can come back null.
             */
            public String getOffTime() {
                return offTime;
            }

            public String getUserName() {
                return userName == null ? "" : userName;
            }

            public String getWorkTime() {
                return workTime;
            }

            public boolean isRest() {
                return isRest;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            /**
             * Stores null as given; only getHeadPortrait turns it into "".
             */
            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public void setOffTime(String offTime) {
                this.offTime = offTime;
            }

            public void setRest(boolean rest) {
                isRest = rest;
            }

            public void setUserName(String userName) {
                this.userName = userName == null ? "" : userName;
            }

            public void setWorkTime(String workTime) {
                this.workTime = workTime;
            }
        }
    }
}
