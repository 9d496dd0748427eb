/*
 * Holds a status code, a message and a single DataBean with an id and a picture string; msg and
 * picture read and store null as empty text, while data itself can be null.
 */
package com.dalderen.teacher.bean;

public class SchoolRecipeImgBean {

    /**
     * Not guarded like msg, so getData can return null and callers must check before calling
     * getPicture.
     */
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        if (msg==null){
            return "";
        }
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg==null?"":msg;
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
            if (picture==null){
                return "";
            }
            return picture;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPicture(String picture) {
            this.picture = picture==null?"":picture;
        }
    }
}
