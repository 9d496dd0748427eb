/*
 * Holds a list of per-day attendance records (DataBean) with response fields msg, code, message
 * and status kept side by side. Each DataBean carries three pairs of expected ("should") and
 * actual work and off times as strings, per-slot late, early-leave and absent flags, optional
 * minute-style counts and a list of node statuses. Every time-string getter and setter in DataBean
 * turns null into "", so those values are never null once read. The list getter getNodeStatus
 * returns a fresh empty list for null, while the outer getters, including getData, pass null
 * through unchanged.
 */
package com.dalderen.qltbus.bean.salary;

import java.util.ArrayList;
import java.util.List;

public class TeacherCalendarBean {

    private String msg;
    private int code;
    /**
     * Can be null; getData returns it as-is, so iterating the result needs a null check, unlike
     * getNodeStatus on each record.
     */
    private List<DataBean> data;
    private String message;
    private int status;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One record per entry of data; fields start at Java defaults (null, 0) until their setters
     * are called.
     */
    public static class DataBean {

        /**
         * The thirteen String fields from attendanceDate through thirdOffTime share one rule: the
         * setter stores "" for null and the getter returns "" for null, so a field left unset
         * still reads as "".
         */
        private String attendanceDate;
        private String shouldFirstClockInTime;
        private String shouldFirstOffTime;
        private String firstClockInTime;
        private String firstOffTime;
        private String shouldSecondWorkTime;
        private String shouldSecondOffTime;
        private String secondWorkTime;
        private String secondOffTime;
        private String shouldThirdWorkTime;
        private String shouldThirdOffTime;
        private String thirdWorkTime;
        private String thirdOffTime;
        /**
         * These five are boxed Integer, so they can be null; assigning a getter's result to an int
         * auto-unboxes and throws NullPointerException when the value is null.
         */
        private Integer firstClockInTimeLateTime;
        private Integer secondWorkTimeTime;
        private Integer secondOffTimeTime;
        private Integer thirdWorkTimeTime;
        private Integer thirdOffTimeTime;
        /**
         * Primitive ints default to 0 when never set, so a missing value and an explicit 0 look
         * the same to a reader.
         */
        private int isFirstClockInTimeLate;
        private int isSecondWorkTimeLate;
        private int isSecondOffTimeLate;
        private int numberOfClocks;
        private int isFirstOffTimeLeaveEarly;
        /**
         * Unlike the five Integer counts above, this one is a primitive int, so it reads 0 rather
         * than null when never set.
         */
        private int firstOffTimeLeaveEarlyTime;
        private int isThirdWorkTimeLate;
        private int isThirdOffTimeLate;
        private int firstAbsent;
        private int secondAbsent;
        private int thirdAbsent;
        private int attendanceStatus;
        /**
         * May hold null; the getter, not the field, supplies the empty-list default.
         */
        private List<Integer> nodeStatus;

        /**
         * Returning "" for null lets callers compare or parse the date without a null check; for
         * example an unset attendanceDate yields "" and isEmpty() is true.
         */
        public String getAttendanceDate() {
            return attendanceDate == null ? "" : attendanceDate;
        }

        public String getShouldFirstClockInTime() {
            return shouldFirstClockInTime == null ? "" : shouldFirstClockInTime;
        }

        public String getShouldFirstOffTime() {
            return shouldFirstOffTime == null ? "" : shouldFirstOffTime;
        }

        public String getFirstClockInTime() {
            return firstClockInTime == null ? "" : firstClockInTime;
        }

        public String getFirstOffTime() {
            return firstOffTime == null ? "" : firstOffTime;
        }

        public String getShouldSecondWorkTime() {
            return shouldSecondWorkTime == null ? "" : shouldSecondWorkTime;
        }

        public String getShouldSecondOffTime() {
            return shouldSecondOffTime == null ? "" : shouldSecondOffTime;
        }

        public String getSecondWorkTime() {
            return secondWorkTime == null ? "" : secondWorkTime;
        }

        public String getSecondOffTime() {
            return secondOffTime == null ? "" : secondOffTime;
        }

        public String getShouldThirdWorkTime() {
            return shouldThirdWorkTime == null ? "" : shouldThirdWorkTime;
        }

        public String getShouldThirdOffTime() {
            return shouldThirdOffTime == null ? "" : shouldThirdOffTime;
        }

        public String getThirdWorkTime() {
            return thirdWorkTime == null ? "" : thirdWorkTime;
        }

        public String getThirdOffTime() {
            return thirdOffTime == null ? "" : thirdOffTime;
        }

        /**
         * No null replacement here, so a null stored through the setter or left unset comes back
         * as null.
         */
        public Integer getFirstClockInTimeLateTime() {
            return firstClockInTimeLateTime;
        }

        public Integer getSecondWorkTimeTime() {
            return secondWorkTimeTime;
        }

        public Integer getSecondOffTimeTime() {
            return secondOffTimeTime;
        }

        public Integer getThirdWorkTimeTime() {
            return thirdWorkTimeTime;
        }

        public Integer getThirdOffTimeTime() {
            return thirdOffTimeTime;
        }

        public int getIsFirstClockInTimeLate() {
            return isFirstClockInTimeLate;
        }

        public int getIsSecondWorkTimeLate() {
            return isSecondWorkTimeLate;
        }

        public int getIsSecondOffTimeLate() {
            return isSecondOffTimeLate;
        }

        public int getNumberOfClocks() {
            return numberOfClocks;
        }

        public int getIsFirstOffTimeLeaveEarly() {
            return isFirstOffTimeLeaveEarly;
        }

        public int getFirstOffTimeLeaveEarlyTime() {
            return firstOffTimeLeaveEarlyTime;
        }

        public int getIsThirdWorkTimeLate() {
            return isThirdWorkTimeLate;
        }

        public int getIsThirdOffTimeLate() {
            return isThirdOffTimeLate;
        }

        public int getFirstAbsent() {
            return firstAbsent;
        }

        public int getSecondAbsent() {
            return secondAbsent;
        }

        public int getThirdAbsent() {
            return thirdAbsent;
        }

        public int getAttendanceStatus() {
            return attendanceStatus;
        }

        /**
         * For a null field a new empty ArrayList is created on every call, so adding to it does
         * not change the record; a set list is returned as the same reference and edits to it are
         * kept.
         */
        public List<Integer> getNodeStatus() {
            return nodeStatus == null ? new ArrayList<>() : nodeStatus;
        }

        /**
         * Normalising in the setter as well as the getter keeps the stored field non-null after
         * any assignment, so direct field reads inside the class also see "" rather than null.
         */
        public void setAttendanceDate(String attendanceDate) {
            this.attendanceDate = attendanceDate == null ? "" : attendanceDate;
        }

        public void setShouldFirstClockInTime(String shouldFirstClockInTime) {
            this.shouldFirstClockInTime = shouldFirstClockInTime == null ? "" : shouldFirstClockInTime;
        }

        public void setShouldFirstOffTime(String shouldFirstOffTime) {
            this.shouldFirstOffTime = shouldFirstOffTime == null ? "" : shouldFirstOffTime;
        }

        public void setFirstClockInTime(String firstClockInTime) {
            this.firstClockInTime = firstClockInTime == null ? "" : firstClockInTime;
        }

        public void setFirstOffTime(String firstOffTime) {
            this.firstOffTime = firstOffTime == null ? "" : firstOffTime;
        }

        public void setShouldSecondWorkTime(String shouldSecondWorkTime) {
            this.shouldSecondWorkTime = shouldSecondWorkTime == null ? "" : shouldSecondWorkTime;
        }

        public void setShouldSecondOffTime(String shouldSecondOffTime) {
            this.shouldSecondOffTime = shouldSecondOffTime == null ? "" : shouldSecondOffTime;
        }

        public void setSecondWorkTime(String secondWorkTime) {
            this.secondWorkTime = secondWorkTime == null ? "" : secondWorkTime;
        }

        /**
         * The parameter is named cl2ClockOutTime, but the value goes into secondOffTime, the same
         * field getSecondOffTime reads, with null stored as "".
         */
        public void setSecondOffTime(String cl2ClockOutTime) {
            this.secondOffTime = cl2ClockOutTime == null ? "" : cl2ClockOutTime;
        }

        public void setShouldThirdWorkTime(String shouldThirdWorkTime) {
            this.shouldThirdWorkTime = shouldThirdWorkTime == null ? "" : shouldThirdWorkTime;
        }

        public void setShouldThirdOffTime(String shouldThirdOffTime) {
            this.shouldThirdOffTime = shouldThirdOffTime == null ? "" : shouldThirdOffTime;
        }

        public void setThirdWorkTime(String thirdWorkTime) {
            this.thirdWorkTime = thirdWorkTime == null ? "" : thirdWorkTime;
        }

        public void setThirdOffTime(String thirdOffTime) {
            this.thirdOffTime = thirdOffTime == null ? "" : thirdOffTime;
        }

        /**
         * Stores the argument as given, null included, since these boxed fields have no default.
         */
        public void setFirstClockInTimeLateTime(Integer firstClockInTimeLateTime) {
            this.firstClockInTimeLateTime = firstClockInTimeLateTime;
        }

        public void setSecondWorkTimeTime(Integer secondWorkTimeTime) {
            this.secondWorkTimeTime = secondWorkTimeTime;
        }

        public void setSecondOffTimeTime(Integer secondOffTimeTime) {
            this.secondOffTimeTime = secondOffTimeTime;
        }

        public void setThirdWorkTimeTime(Integer thirdWorkTimeTime) {
            this.thirdWorkTimeTime = thirdWorkTimeTime;
        }

        public void setThirdOffTimeTime(Integer thirdOffTimeTime) {
            this.thirdOffTimeTime = thirdOffTimeTime;
        }

        public void setIsFirstClockInTimeLate(int isFirstClockInTimeLate) {
            this.isFirstClockInTimeLate = isFirstClockInTimeLate;
        }

        public void setIsSecondWorkTimeLate(int isSecondWorkTimeLate) {
            this.isSecondWorkTimeLate = isSecondWorkTimeLate;
        }

        public void setIsSecondOffTimeLate(int isSecondOffTimeLate) {
            this.isSecondOffTimeLate = isSecondOffTimeLate;
        }

        public void setNumberOfClocks(int numberOfClocks) {
            this.numberOfClocks = numberOfClocks;
        }

        public void setIsFirstOffTimeLeaveEarly(int isFirstOffTimeLeaveEarly) {
            this.isFirstOffTimeLeaveEarly = isFirstOffTimeLeaveEarly;
        }

        public void setFirstOffTimeLeaveEarlyTime(int firstOffTimeLeaveEarlyTime) {
            this.firstOffTimeLeaveEarlyTime = firstOffTimeLeaveEarlyTime;
        }

        public void setIsThirdWorkTimeLate(int isThirdWorkTimeLate) {
            this.isThirdWorkTimeLate = isThirdWorkTimeLate;
        }

        public void setIsThirdOffTimeLate(int isThirdOffTimeLate) {
            this.isThirdOffTimeLate = isThirdOffTimeLate;
        }

        public void setFirstAbsent(int firstAbsent) {
            this.firstAbsent = firstAbsent;
        }

        public void setSecondAbsent(int secondAbsent) {
            this.secondAbsent = secondAbsent;
        }

        public void setThirdAbsent(int thirdAbsent) {
            this.thirdAbsent = thirdAbsent;
        }

        public void setAttendanceStatus(int attendanceStatus) {
            this.attendanceStatus = attendanceStatus;
        }

        /**
         * Keeps the caller's list reference without copying; null is stored as null and replaced
         * only when read through getNodeStatus.
         */
        public void setNodeStatus(List<Integer> nodeStatus) {
            this.nodeStatus = nodeStatus;
        }
    }
}
