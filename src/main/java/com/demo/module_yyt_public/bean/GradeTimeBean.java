/*
 * Holds a list response of records, each with a begin and end time, several numeric ids, a slot
 * number and audit fields. The outer getData and every string getter turn null into an empty list
 * or an empty string, and every string setter stores "" for null. As a result, callers can read
 * any field without null checks except alterPeople, which is typed as Object and can come back
 * null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class GradeTimeBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    /**
     * A null field yields a new empty ArrayList that is not stored, so adding to it does not
     * change this bean. Call setData to attach a list.
     */
    public List<DataBean> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
        return data;
    }

    public String getMsg() {
        if (msg == null) {
            return "";
        }
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the reference as given, null included; getData masks a null on read.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        if (msg == null) {
            this.msg = "";
        } else {
            this.msg = msg;
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One time entry. beginTime and endTime are plain strings with no parsing or ordering check,
     * so nothing here ensures the begin precedes the end.
     */
    public static class DataBean {

        private int id;
        private String beginTime;
        private String endTime;
        private int companyId;
        private int schoolId;
        private int contentLinkId;
        private int workId;
        /**
         * Plain int with no range check; it reads 0 until set.
         */
        private int timeSlot;
        private String createTime;
        private int createPeople;
        private String alterTime;
        /**
         * Declared as Object, so its concrete type depends on whatever was stored, and callers
         * must check the type before casting. GradeTypeBean keeps a field of the same name as an
         * int.
         */
        private Object alterPeople;
        private int isDel;
        private String contentLinkName;

        public int getId() {
            return id;
        }

        /**
         * Both the getter and the setter guard null because the field is still null if the setter
         * never ran, so a fresh entry returns "". The same pattern applies to every other string
         * field here.
         */
        public String getBeginTime() {
            if (beginTime == null) {
                return "";
            }
            return beginTime;
        }

        public String getEndTime() {
            if (endTime == null) {
                return "";
            }
            return endTime;
        }

        public int getCompanyId() {
            return companyId;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public int getContentLinkId() {
            return contentLinkId;
        }

        public int getWorkId() {
            return workId;
        }

        public int getTimeSlot() {
            return timeSlot;
        }

        public String getCreateTime() {
            if (createTime == null) {
                return "";
            }
            return createTime;
        }

        public int getCreatePeople() {
            return createPeople;
        }

        public String getAlterTime() {
            if (alterTime == null) {
                return "";
            }
            return alterTime;
        }

        public Object getAlterPeople() {
            return alterPeople;
        }

        public int getIsDel() {
            return isDel;
        }

        public String getContentLinkName() {
            if (contentLinkName == null) {
                return "";
            }
            return contentLinkName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setBeginTime(String beginTime) {
            if (beginTime == null) {
                this.beginTime = "";
            } else {
                this.beginTime = beginTime;
            }
        }

        public void setEndTime(String endTime) {
            if (endTime == null) {
                this.endTime = "";
            } else {
                this.endTime = endTime;
            }
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setContentLinkId(int contentLinkId) {
            this.contentLinkId = contentLinkId;
        }

        public void setWorkId(int workId) {
            this.workId = workId;
        }

        public void setTimeSlot(int timeSlot) {
            this.timeSlot = timeSlot;
        }

        public void setCreateTime(String createTime) {
            if (createTime == null) {
                this.createTime = "";
            } else {
                this.createTime = createTime;
            }
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }

        public void setAlterTime(String alterTime) {
            if (alterTime == null) {
                this.alterTime = "";
            } else {
                this.alterTime = alterTime;
            }
        }

        /**
         * No null mapping, unlike the string setters: null is stored and returned as is.
         */
        public void setAlterPeople(Object alterPeople) {
            this.alterPeople = alterPeople;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setContentLinkName(String contentLinkName) {
            if (contentLinkName == null) {
                this.contentLinkName = "";
            } else {
                this.contentLinkName = contentLinkName;
            }
        }
    }
}
