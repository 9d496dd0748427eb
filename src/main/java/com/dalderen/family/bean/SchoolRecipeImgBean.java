/*
 * Holds a response whose single DataBean carries an id and a picture string. msg and picture are
 * normalized from null to "" on both set and get, but getData itself can return null.
 */
package com.dalderen.family.bean;

public class SchoolRecipeImgBean {

    private DataBean data;
    private String msg;
    private int status;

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
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int id;
        private String picture;

        public int getId() {
            return id;
        }

        public String getPicture() {
            return picture == null ? "" : picture;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPicture(String picture) {
            // Normalizes null to "" on write, matching the guard in getPicture.
            this.picture = picture == null ? "" : picture;
        }
    }
}
