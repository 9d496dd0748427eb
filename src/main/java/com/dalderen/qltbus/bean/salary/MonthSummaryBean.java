/*
 * Holds a response with code/status and message/msg pairs and a DataBean of twelve int fields. The
 * fields cover lateness, early leave, attendance and several kinds of leave. Every DataBean field
 * is a primitive int, so unset values read as 0 and no null defaults are needed. Only data itself
 * can be null, until setData is called.
 */
package com.dalderen.qltbus.bean.salary;

/**
 * 考勤_月度汇总接口
 */

public class MonthSummaryBean {

    /**
     * Starts null, and getData returns it as is, so callers must check it before reading any
     * field.
     */
    private DataBean data;
    private int code;
    /**
     * code and status are separate ints, and msg and message are separate strings. Each getter
     * reads only its own field, so a value set on one is not visible through the other.
     */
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
        // Null reads as "", and setMessage stores "" for null, so this never returns null; getMsg
        // and setMsg follow the same rule.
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
         * No field is derived from another. Setting actualAttendance or normalAttendance does not
         * change attendanceRequired or any leave field, so any totals or differences must be
         * computed by the caller.
         */
        private int sickLeave;
        private int numberOfLateness;
        private int otherLeave;
        private int actualAttendance;
        private int numberOfEarlyLeave;
        private int maternityLeave;
        private int normalAttendance;
        private int marriageLeave;
        private int attendanceRequired;
        private int funeralLeave;
        private int compassionateLeave;
        private int bereavementLeave;

        public int getSickLeave() {
            return sickLeave;
        }

        public int getNumberOfLateness() {
            return numberOfLateness;
        }

        public int getOtherLeave() {
            return otherLeave;
        }

        public int getActualAttendance() {
            return actualAttendance;
        }

        public int getNumberOfEarlyLeave() {
            return numberOfEarlyLeave;
        }

        public int getMaternityLeave() {
            return maternityLeave;
        }

        public int getNormalAttendance() {
            return normalAttendance;
        }

        public int getMarriageLeave() {
            return marriageLeave;
        }

        public int getAttendanceRequired() {
            return attendanceRequired;
        }

        public int getFuneralLeave() {
            return funeralLeave;
        }

        public int getCompassionateLeave() {
            return compassionateLeave;
        }

        public int getBereavementLeave() {
            return bereavementLeave;
        }

        public void setSickLeave(int sickLeave) {
            this.sickLeave = sickLeave;
        }

        public void setNumberOfLateness(int numberOfLateness) {
            this.numberOfLateness = numberOfLateness;
        }

        public void setOtherLeave(int otherLeave) {
            this.otherLeave = otherLeave;
        }

        public void setActualAttendance(int actualAttendance) {
            this.actualAttendance = actualAttendance;
        }

        public void setNumberOfEarlyLeave(int numberOfEarlyLeave) {
            this.numberOfEarlyLeave = numberOfEarlyLeave;
        }

        public void setMaternityLeave(int maternityLeave) {
            this.maternityLeave = maternityLeave;
        }

        public void setNormalAttendance(int normalAttendance) {
            this.normalAttendance = normalAttendance;
        }

        public void setMarriageLeave(int marriageLeave) {
            this.marriageLeave = marriageLeave;
        }

        public void setAttendanceRequired(int attendanceRequired) {
            this.attendanceRequired = attendanceRequired;
        }

        public void setFuneralLeave(int funeralLeave) {
            this.funeralLeave = funeralLeave;
        }

        public void setCompassionateLeave(int compassionateLeave) {
            this.compassionateLeave = compassionateLeave;
        }

        public void setBereavementLeave(int bereavementLeave) {
            this.bereavementLeave = bereavementLeave;
        }
    }
}
