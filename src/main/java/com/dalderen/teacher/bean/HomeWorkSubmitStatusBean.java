/*
 * Wraps a response with a status code, a message and a list of DataBean rows, each giving a
 * student's id, name, photo path, sex code and two int status values. The list getter and all
 * string accessors replace null with an empty list or empty string, so callers can iterate and
 * display without null checks.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkSubmitStatusBean {

    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        // When unset, a new empty list is returned on each call and not saved back, so changes to
        // it are discarded.
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * workStatus and commentStatus are ints, so an unset value reads 0 and cannot be told
         * apart from an explicit 0.
         */
        private int workStatus;
        private int id;
        private int commentStatus;
        private String photoPath;
        private int sex;
        private String stuName;

        public int getWorkStatus() {
            return workStatus;
        }

        public int getId() {
            return id;
        }

        public int getCommentStatus() {
            return commentStatus;
        }

        public String getPhotoPath() {
            return photoPath == null ? "" : photoPath;
        }

        public int getSex() {
            return sex;
        }

        public String getStuName() {
            return stuName == null ? "" : stuName;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCommentStatus(int commentStatus) {
            this.commentStatus = commentStatus;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath == null ? "" : photoPath;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName == null ? "" : stuName;
        }
    }
}
