/*
 * Holds an attendance summary in which code, status, message and msg wrap a data object. The data
 * object carries attendance, late, leave-early and leave counts plus a list of per-day trend
 * entries. message and msg are guarded at both set and get, and so are each trend entry's
 * percentage and statisticalDate. The trend list getter gives an empty list when unset, but
 * getData returns null when no data object was set.
 */
package com.dalderen.qltbus.bean.salary;

import java.util.ArrayList;
import java.util.List;

public class AnalyzeShowTeacherBean {

    /**
     * code : 0
     * data : {"attendanceNum":25,"attendanceTrendAnalysisInfoVOS":[{"attendanceTimes":0,"percentage":"", "statisticalDate":"2020-12-08"}],"compassionateLeave":1,"funeralLeave":1,"lateNum":10,"leaveEarlyNum":11,"marriageLeave":1,"maternityLeave":1,"otherLeave":1,"sickLeave":1}
     * message : 操作成功
     * msg : 本月考勤信息
     * status : 200
     */

    private int code;
    /**
     * Returned as stored, so a response without a data object gives null here; check it before
     * reading counts.
     */
    private DataBean data;
    /**
     * message and msg are separate fields, each turning null into "" on set and get. One can be ""
     * while the other carries text, so read the one the caller needs.
     */
    private String message;
    private String msg;
    private int status;


    /**
     * code and status are plain ints returned as stored; a missing value reads as 0, which callers
     * cannot tell apart from a real 0.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message == null ?"":message;
    }

    public String getMsg() {
        return msg == null?"":msg;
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
        this.message = message == null?"":message;
    }

    public void setMsg(String msg) {
        this.msg = msg == null?"":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        /**
         * attendanceNum : 25
         * attendanceTrendAnalysisInfoVOS : [{"attendanceTimes":0,"percentage":"", "statisticalDate":"2020-12-08"}]
         * compassionateLeave : 1
         * funeralLeave : 1
         * lateNum : 10
         * leaveEarlyNum : 11
         * marriageLeave : 1
         * maternityLeave : 1
         * otherLeave : 1
         * sickLeave : 1
         */

        private int attendanceNum;
        private int compassionateLeave;
        private int funeralLeave;
        /**
         * lateNum and leaveEarlyNum are counted separately from the leave fields. In the sample
         * they are 10 and 11 against an attendanceNum of 25, each held as given.
         */
        private int lateNum;
        private int leaveEarlyNum;
        private int marriageLeave;
        private int maternityLeave;
        private int otherLeave;
        private int sickLeave;
        /**
         * The setter stores the list as given, null included.
         */
        private List<AttendanceTrendAnalysisInfoVOSBean> attendanceTrendAnalysisInfoVOS;

        public int getAttendanceNum() {
            return attendanceNum;
        }

        public int getCompassionateLeave() {
            return compassionateLeave;
        }

        public int getFuneralLeave() {
            return funeralLeave;
        }

        public int getLateNum() {
            return lateNum;
        }

        public int getLeaveEarlyNum() {
            return leaveEarlyNum;
        }

        public int getMarriageLeave() {
            return marriageLeave;
        }

        public int getMaternityLeave() {
            return maternityLeave;
        }

        public int getOtherLeave() {
            return otherLeave;
        }

        public int getSickLeave() {
            return sickLeave;
        }

        public List<AttendanceTrendAnalysisInfoVOSBean> getAttendanceTrendAnalysisInfoVOS() {
            // When the list is unset, each call returns a new empty ArrayList. Iterating is then
            // null-safe, but anything added to the result is not stored; use the setter to keep a
            // list.
            return attendanceTrendAnalysisInfoVOS == null ? new ArrayList<>() : attendanceTrendAnalysisInfoVOS;
        }

        public void setAttendanceNum(int attendanceNum) {
            this.attendanceNum = attendanceNum;
        }

        public void setCompassionateLeave(int compassionateLeave) {
            this.compassionateLeave = compassionateLeave;
        }

        public void setFuneralLeave(int funeralLeave) {
            this.funeralLeave = funeralLeave;
        }

        public void setLateNum(int lateNum) {
            this.lateNum = lateNum;
        }

        public void setLeaveEarlyNum(int leaveEarlyNum) {
            this.leaveEarlyNum = leaveEarlyNum;
        }

        public void setMarriageLeave(int marriageLeave) {
            this.marriageLeave = marriageLeave;
        }

        public void setMaternityLeave(int maternityLeave) {
            this.maternityLeave = maternityLeave;
        }

        public void setOtherLeave(int otherLeave) {
            this.otherLeave = otherLeave;
        }

        public void setSickLeave(int sickLeave) {
            this.sickLeave = sickLeave;
        }

        public void setAttendanceTrendAnalysisInfoVOS(List<AttendanceTrendAnalysisInfoVOSBean> attendanceTrendAnalysisInfoVOS) {
            this.attendanceTrendAnalysisInfoVOS = attendanceTrendAnalysisInfoVOS;
        }

        /**
         * Each trend entry pairs an integer attendanceTimes with a text percentage and a text
         * statisticalDate. attendanceTimes reads as 0 when missing.
         */
        public static class AttendanceTrendAnalysisInfoVOSBean {
            /**
             * attendanceTimes : 0
             * percentage :
             * statisticalDate : 2020-12-08
             */

            private int attendanceTimes;
            /**
             * percentage is text, and the sample has it as "". A caller needing a number must
             * parse it and handle "" first, since Double.parseDouble("") throws.
             */
            private String percentage;
            private String statisticalDate;

            public int getAttendanceTimes() {
                return attendanceTimes;
            }

            /**
             * Returns "" for null, so an entry whose percentage was never set reads the same as
             * one set to "".
             */
            public String getPercentage() {
                return percentage == null ?"":percentage;
            }

            public String getStatisticalDate() {
                return statisticalDate == null ?"":statisticalDate;
            }

            public void setAttendanceTimes(int attendanceTimes) {
                this.attendanceTimes = attendanceTimes;
            }

            public void setPercentage(String percentage) {
                this.percentage = percentage == null ?"":percentage;
            }

            public void setStatisticalDate(String statisticalDate) {
                this.statisticalDate = statisticalDate == null ?"":statisticalDate;
            }
        }
    }
}
