/*
 * Holds a status code, a message and one nested payload for a teacher calendar: an hours string,
 * one record with working and off times, and a list of entries that each carry an int status. The
 * string getters and the list getter swap null for an empty string or a new empty list, so callers
 * can read them without null checks. getData and getTwoTime can still return null. Values come in
 * only through the setters, and nothing here computes or checks them.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class TeacherCalendarBean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        // msg itself stays null inside the object; only the returned value is replaced, so an
        // unset message reads as "".
        return msg==null?"":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * Unlike its siblings, this field name starts with a capital letter; getHours and setHours
         * are its only accessors and read and write it directly.
         */
        private String Hours;
        private TwoTimeBean twoTime;
        private List<AllStatusBean> allStatus;

        public List<AllStatusBean> getAllStatus() {
            // When allStatus is null, each call builds a fresh empty ArrayList that is not stored,
            // so adding to it changes nothing here; call setAllStatus to attach a list. A non-null
            // list is returned as is, so changes made to it do show up in this object.
            return allStatus==null?new ArrayList<>():allStatus;
        }

        public String getHours() {
            return Hours==null?"":Hours;
        }

        public TwoTimeBean getTwoTime() {
            return twoTime;
        }

        public void setAllStatus(List<AllStatusBean> allStatus) {
            this.allStatus = allStatus;
        }

        public void setHours(String hours) {
            Hours = hours;
        }

        public void setTwoTime(TwoTimeBean twoTime) {
            this.twoTime = twoTime;
        }

        public static class TwoTimeBean {

            /**
             * Most of these fields are typed Object, so whatever value is set is kept unconverted,
             * and readers must check the type before casting. Only workingTime and offTime are
             * Strings, and they get the empty-string default on read.
             */
            private Object attendanceId;
            private Object userId;
            private Object classId;
            private Object kindergartenId;
            private Object status;
            private Object temperature;
            private String workingTime;
            private String offTime;
            private Object sn;
            private Object isDel;
            private Object createTime;

            public Object getAttendanceId() {
                return attendanceId;
            }

            public Object getClassId() {
                return classId;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public Object getIsDel() {
                return isDel;
            }

            public Object getKindergartenId() {
                return kindergartenId;
            }

            public String getOffTime() {
                return offTime==null?"":offTime;
            }

            public Object getSn() {
                return sn;
            }

            public Object getStatus() {
                return status;
            }

            public Object getTemperature() {
                return temperature;
            }

            public Object getUserId() {
                return userId;
            }

            public String getWorkingTime() {
                return workingTime==null?"":workingTime;
            }

            public void setAttendanceId(Object attendanceId) {
                this.attendanceId = attendanceId;
            }

            public void setClassId(Object classId) {
                this.classId = classId;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setIsDel(Object isDel) {
                this.isDel = isDel;
            }

            public void setKindergartenId(Object kindergartenId) {
                this.kindergartenId = kindergartenId;
            }

            public void setOffTime(String offTime) {
                this.offTime = offTime;
            }

            public void setSn(Object sn) {
                this.sn = sn;
            }

            public void setStatus(Object status) {
                this.status = status;
            }

            public void setTemperature(Object temperature) {
                this.temperature = temperature;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public void setWorkingTime(String workingTime) {
                this.workingTime = workingTime;
            }
        }

        public static class AllStatusBean {

            /**
             * A plain int, so an entry whose status was never set reads as 0.
             */
            private int status;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
