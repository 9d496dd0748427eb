/*
 * Holds a list of student records together with a message string and an integer status; each
 * record carries a photo path, a sex code, a stuId and a name. The list and string getters
 * substitute an empty value for null, so readers can iterate and print without null checks, while
 * int fields simply read 0 until set.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class HealthStudentBean {
    private List<DataBean> data;
    private String         msg;
    private int            status;

    /**
     * Returns a new empty list on each call while data is null, so elements added to that list are
     * not stored in this object.
     */
    public List<DataBean> getData() {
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
        private String photoPath;
        private int    sex;
        private int    stuId;
        private String stuName;

        public String getPhotoPath() {
            return photoPath == null ? "" : photoPath;
        }

        public int getSex() {
            return sex;
        }

        public int getStuId() {
            return stuId;
        }

        public String getStuName() {
            return stuName == null ? "" : stuName;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath == null ? "" : photoPath;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName == null ? "" : stuName;
        }
    }
}
