/*
 * Holds a status code, a message and a DataBean with three parts: a TwoTimeBean with a pair of
 * String times plus untyped attendance fields, a list of AllStatusBean entries each pairing an int
 * status with a time string, and a Hours string. Callers read getData, then the parts.
 * getAllStatus and getHours never return null, but getData and getTwoTime can, and the TwoTimeBean
 * Object getters return whatever was set.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class BabyMonthBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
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

        private TwoTimeBean twoTime;
        private List<AllStatusBean> allStatus;
        /**
         * The field is named Hours with a capital H, so setHours can assign it without this.
         * because its parameter name differs only by case.
         */
        private String Hours;

        /**
         * Returns a new empty list when allStatus is null; items added to that list are not kept,
         * because the field stays null.
         */
        public List<AllStatusBean> getAllStatus() {
            if (allStatus == null) {
                return new ArrayList<>();
            }
            return allStatus;
        }

        public String getHours() {
            if (Hours == null) {
                return "";
            }
            return Hours;
        }

        /**
         * Has no null fallback, so a DataBean without twoTime yields null here, and callers must
         * check before calling getOffTime or getWorkingTime.
         */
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
             * Nine of the eleven fields are typed Object, so their getters hand back whatever was
             * set, possibly null, and callers must test the runtime type before casting; only
             * offTime and workingTime are Strings.
             */
            private Object attendanceId;
            private Object babyId;
            private Object classId;
            private Object createTime;
            private Object isDel;
            private Object kindergartenId;
            private Object sn;
            private Object status;
            private Object temperature;
            private String offTime;
            private String workingTime;

            public Object getAttendanceId() {
                return attendanceId;
            }

            public Object getBabyId() {
                return babyId;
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

            /**
             * Both String getters in this class turn null into an empty string, while their
             * setters store null unchanged.
             */
            public String getOffTime() {
                if (offTime == null) {
                    return "";
                }
                return offTime;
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

            public String getWorkingTime() {
                if (workingTime == null) {
                    return "";
                }
                return workingTime;
            }

            public void setAttendanceId(Object attendanceId) {
                this.attendanceId = attendanceId;
            }

            public void setBabyId(Object babyId) {
                this.babyId = babyId;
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

            public void setWorkingTime(String workingTime) {
                this.workingTime = workingTime;
            }
        }

        public static class AllStatusBean {

            private int status;
            /**
             * thisTime has no null fallback, unlike the String fields in TwoTimeBean, so an entry
             * built without it returns null.
             */
            private String thisTime;

            public int getStatus() {
                return status;
            }

            public String getThisTime() {
                return thisTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setThisTime(String thisTime) {
                this.thisTime = thisTime;
            }
        }
    }
}
