/*
 * Holds a single response: a message, a numeric status and one DataBean whose ids, type flags and
 * text fields describe one item. The outer getters return stored values as is, so getData and
 * getMsg may return null. The DataBean String getters return "" for null and its int getters
 * return 0 when unset.
 */
package com.dalderen.family.bean;

public class DynamicDetailsBean {

    private DataBean data;
    private String msg;
    private int status;

    /**
     * No fallback, unlike the list getters in other beans; callers must check for null before
     * reading nested fields.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Returns null when msg was never set, unlike DataBean's String getters.
     */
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

    /**
     * Nested record; its String getters map null to "", and its int fields read 0 when unset.
     */
    public static class DataBean {

        private int alterPeople;
        private String alterTime;
        private String cover;
        private int createPeople;
        private String createTime;
        private int id;
        /**
         * Kept as a plain int; this class does not interpret its values.
         */
        private int isDel;
        private String releaseTime;
        private int schoolId;
        private String summary;
        private String sysType;
        private String title;
        private int type;

        public int getAlterPeople() {
            return alterPeople;
        }

        /**
         * Returns "" when null; no date parsing happens here.
         */
        public String getAlterTime() {
            return alterTime==null?"":alterTime;
        }

        public String getCover() {
            return cover==null?"":cover;
        }

        public int getCreatePeople() {
            return createPeople;
        }

        public String getCreateTime() {
            return createTime==null?"":createTime;
        }

        public int getId() {
            return id;
        }

        public int getIsDel() {
            return isDel;
        }

        public String getReleaseTime() {
            return releaseTime==null?"":releaseTime;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSummary() {
            return summary==null?"":summary;
        }

        public String getSysType() {
            return sysType==null?"":sysType;
        }

        public String getTitle() {
            return title==null?"":title;
        }

        public int getType() {
            return type;
        }

        public void setAlterPeople(int alterPeople) {
            this.alterPeople = alterPeople;
        }

        public void setAlterTime(String alterTime) {
            this.alterTime = alterTime;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setSysType(String sysType) {
            this.sysType = sysType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
