/*
 * Holds a response made of a status code, a message and one detail record, with the record's
 * fields kept in the nested DataBean. Every String getter and setter turns null into an empty
 * string, so readers never see null text. The int fields default to 0. The data and alterTime
 * fields are passed through unchanged and may be null.
 */
package com.dalderen.teacher.bean;

public class ActivityAreaDetailsBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    /**
     * Not masked: a response without data yields null here, so callers must check for it.
     */
    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        // Stores an empty string for null, so the masking in getMsg only matters for values filled
        // in some other way.
        this.msg = msg==null?"":msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One detail record. Its int fields read 0 when never set, and its String setters store an
     * empty string for null.
     */
    public static class DataBean {

        private int id;
        private int isDel;
        private int status;
        private int type;
        private String name;
        private String pic;
        private String content;
        private String createTime;
        /**
         * Typed as a plain Object; it is stored and returned as given, null included.
         */
        private Object alterTime;
        private String releaseTime;
        private String introduction;
        private int reading;

        public int getId() {
            return id;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name==null?"":name;
        }

        public String getPic() {
            return pic==null?"":pic;
        }

        public String getContent() {
            return content==null?"":content;
        }

        public String getCreateTime() {
            return createTime==null?"":createTime;
        }

        public Object getAlterTime() {
            return alterTime;
        }

        public String getReleaseTime() {
            return releaseTime==null?"":releaseTime;
        }

        public String getIntroduction() {
            return introduction==null?"":introduction;
        }

        public int getReading() {
            return reading;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name==null?"":name;
        }

        public void setPic(String pic) {
            this.pic = pic==null?"":pic;
        }

        public void setContent(String content) {
            this.content = content==null?"":content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime==null?"":createTime;
        }

        public void setAlterTime(Object alterTime) {
            this.alterTime = alterTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime==null?"":releaseTime;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction==null?"":introduction;
        }

        public void setReading(int reading) {
            this.reading = reading;
        }
    }
}
