/*
 * Wraps one record: an outer status and message with a DataBean holding ids, counters and text
 * fields. Every String getter and setter in both classes maps null to "", so text reads never
 * return null; int fields default to 0, and data stays null until setData runs.
 */
package com.dalderen.teacher.bean;

public class DynamicDetailsBean {

    private int status;
    private String msg;
    /**
     * The only field here without a fallback, so getData() on a bean that never had setData called
     * returns null, and chaining a getter onto it throws NullPointerException.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, created independently of the outer bean and holding no link back to it.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String cover;
        private String summary;
        private int type;
        private int createPeople;
        /**
         * Time values are plain strings with no parsing or format check, so any text, or "" in
         * place of null, is stored as is.
         */
        private String createTime;
        private int alterPeople;
        private String alterTime;
        /**
         * Stored as a plain int; the class gives no meaning to its values.
         */
        private int isDel;
        private int schoolId;
        /**
         * sysType is a String while type is an int; the two are stored separately and never
         * compared.
         */
        private String sysType;
        private String releaseTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getCover() {
            return cover == null ? "" : cover;
        }

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public int getType() {
            return type;
        }

        public int getCreatePeople() {
            return createPeople;
        }

        public String getCreateTime() {
            // A fresh DataBean still has null here, which is why the getter repeats the setter's
            // check: getCreateTime() returns "" before any setter call.
            return createTime == null ? "" : createTime;
        }

        public int getAlterPeople() {
            return alterPeople;
        }

        public String getAlterTime() {
            return alterTime == null ? "" : alterTime;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSysType() {
            return sysType == null ? "" : sysType;
        }

        public String getReleaseTime() {
            return releaseTime == null ? "" : releaseTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title == null ? "" : title;
        }

        public void setCover(String cover) {
            this.cover = cover == null ? "" : cover;
        }

        public void setSummary(String summary) {
            this.summary = summary == null ? "" : summary;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setAlterPeople(int alterPeople) {
            this.alterPeople = alterPeople;
        }

        public void setAlterTime(String alterTime) {
            this.alterTime = alterTime == null ? "" : alterTime;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSysType(String sysType) {
            this.sysType = sysType == null ? "" : sysType;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime == null ? "" : releaseTime;
        }
    }
}
