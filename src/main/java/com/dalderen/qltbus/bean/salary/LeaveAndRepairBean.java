/*
 * Holds a response with code/status and message/msg pairs and a DataBean with two lists.
 * LeaveTimeCollectionListBean entries carry a leave date, start and stop strings, integer fields
 * and untyped break times. UpdateClockRecordListBean entries carry an approveInstId, a date, a
 * time string, an integer node and a user id. Nothing in this code links an entry in one list to
 * an entry in the other. Getters turn null strings into "" and null lists into new empty lists, so
 * callers can iterate without null checks.
 */
package com.dalderen.qltbus.bean.salary;

import java.util.ArrayList;
import java.util.List;

/**
 * 请假以及补卡记录
 */
public class LeaveAndRepairBean {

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
         * Both lists may be null until set. Each getter then returns a fresh empty list, so adding
         * to that result stores nothing in this bean.
         */
        private List<LeaveTimeCollectionListBean> leaveTimeCollectionList;
        private List<UpdateClockRecordListBean> updateClockRecordList;

        public List<LeaveTimeCollectionListBean> getLeaveTimeCollectionList() {
            return leaveTimeCollectionList == null ? new ArrayList<>() : leaveTimeCollectionList;
        }

        public List<UpdateClockRecordListBean> getUpdateClockRecordList() {
            return updateClockRecordList == null ? new ArrayList<>() : updateClockRecordList;
        }

        public void setLeaveTimeCollectionList(List<LeaveTimeCollectionListBean> leaveTimeCollectionList) {
            this.leaveTimeCollectionList = leaveTimeCollectionList;
        }

        public void setUpdateClockRecordList(List<UpdateClockRecordListBean> updateClockRecordList) {
            this.updateClockRecordList = updateClockRecordList;
        }

        public static class LeaveTimeCollectionListBean {

            private int attendanceStatus;
            /**
             * Break start and stop are untyped Object values, returned as stored with no null
             * default, unlike the String time fields below.
             */
            private Object breakStartTime;
            private Object breakStopTime;
            /**
             * These int fields read 0 when never set, so 0 cannot be told apart from an absent
             * value.
             */
            private int durationOfLeave;
            private String leaveDate;
            private int lengthOfRest;
            private String startTime;
            private String stopTime;

            public int getAttendanceStatus() {
                return attendanceStatus;
            }

            public Object getBreakStartTime() {
                return breakStartTime;
            }

            public Object getBreakStopTime() {
                return breakStopTime;
            }

            public int getDurationOfLeave() {
                return durationOfLeave;
            }

            public String getLeaveDate() {
                // Null reads as "", and setLeaveDate also stores "" for null, so this getter never
                // returns null; the start and stop time accessors follow the same rule.
                return leaveDate == null ? "" : leaveDate;
            }

            public int getLengthOfRest() {
                return lengthOfRest;
            }

            public String getStartTime() {
                return startTime == null ? "" : startTime;
            }

            public String getStopTime() {
                return stopTime == null ? "" : stopTime;
            }

            public void setAttendanceStatus(int attendanceStatus) {
                this.attendanceStatus = attendanceStatus;
            }

            public void setBreakStartTime(Object breakStartTime) {
                this.breakStartTime = breakStartTime;
            }

            public void setBreakStopTime(Object breakStopTime) {
                this.breakStopTime = breakStopTime;
            }

            public void setDurationOfLeave(int durationOfLeave) {
                this.durationOfLeave = durationOfLeave;
            }

            public void setLeaveDate(String leaveDate) {
                this.leaveDate = leaveDate == null ? "" : leaveDate;
            }

            public void setLengthOfRest(int lengthOfRest) {
                this.lengthOfRest = lengthOfRest;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime == null ? "" : startTime;
            }

            public void setStopTime(String stopTime) {
                this.stopTime = stopTime == null ? "" : stopTime;
            }
        }

        public static class UpdateClockRecordListBean {

            /**
             * Each String field here is turned into "" for null by both its setter and its getter,
             * so reads never return null.
             */
            private String approveInstId;
            private String updateClockDate;
            private String updateClockInTime;
            /**
             * An int that reads 0 both when set to 0 and when never set; userId behaves the same
             * way.
             */
            private int updateClockInTimeNode;
            private int userId;

            public String getApproveInstId() {
                return approveInstId == null ? "" : approveInstId;
            }

            public String getUpdateClockDate() {
                return updateClockDate == null ? "" : updateClockDate;
            }

            public String getUpdateClockInTime() {
                return updateClockInTime == null ? "" : updateClockInTime;
            }

            public int getUpdateClockInTimeNode() {
                return updateClockInTimeNode;
            }

            public int getUserId() {
                return userId;
            }

            public void setApproveInstId(String approveInstId) {
                this.approveInstId = approveInstId == null ? "" : approveInstId;
            }

            public void setUpdateClockDate(String updateClockDate) {
                this.updateClockDate = updateClockDate == null ? "" : updateClockDate;
            }

            public void setUpdateClockInTime(String updateClockInTime) {
                this.updateClockInTime = updateClockInTime == null ? "" : updateClockInTime;
            }

            public void setUpdateClockInTimeNode(int updateClockInTimeNode) {
                this.updateClockInTimeNode = updateClockInTimeNode;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
