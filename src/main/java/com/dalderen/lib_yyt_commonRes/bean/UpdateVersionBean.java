/*
 * Wraps an int status, a message and one DataBean that describes a version record with a url, a
 * description, an edition string, two time strings and several int fields. The record's string
 * getters return an empty string for null, while getData returns null when no record was set.
 */
package com.dalderen.lib_yyt_commonRes.bean;

public class UpdateVersionBean {

    private int status;
    private String msg;
    private DataBean data;

    /**
     * This may return null, so check it before calling the record's getters.
     */
    public DataBean getData() {
        return data;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int id;
        private String url;
        private String updateDesc;
        /**
         * isUpdate, type and isDel are plain ints returned unchanged, and each reads 0 when unset;
         * the code here gives no meaning to particular values.
         */
        private int isUpdate;
        private String updateTime;
        private String createTime;
        private int createPeople;
        private int type;
        private String edition;
        private int isDel;

        public int getCreatePeople() {
            return createPeople;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getEdition() {
            return edition == null ? "" : edition;
        }

        public int getId() {
            return id;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public int getType() {
            return type;
        }

        public String getUpdateDesc() {
            return updateDesc == null ? "" : updateDesc;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        /**
         * An unset url comes back as an empty string, so test for emptiness rather than null
         * before using it.
         */
        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateDesc(String updateDesc) {
            this.updateDesc = updateDesc;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
