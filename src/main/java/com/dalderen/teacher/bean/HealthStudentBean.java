/*
 * Wraps a response made of a status code, a message and a list of DataBean entries, each holding
 * an id, photo path, sex code and student name. The list getter and all string getters avoid null:
 * a missing list reads as a new empty ArrayList and missing strings read as empty strings.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class HealthStudentBean {

    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        // The empty list is created per call and not kept, so adding to it leaves data unchanged.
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

        private int id;
        private String photoPath;
        /**
         * Plain int code stored as given; an unset value reads 0.
         */
        private int sex;
        private String stuName;

        public int getId() {
            return id;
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

        public void setId(int id) {
            this.id = id;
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
