/*
 * Holds one response made of a status code, a message and a list of student records. String
 * getters and setters swap null for "", and getData returns a new empty ArrayList when no list is
 * stored, so among the getters only getStuNo can return null.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class BabyReviewsListBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    /**
     * The empty list made for a null field is new on each call and never kept, so changes to it do
     * not reach this object.
     */
    public List<DataBean> getData() {
        return data==null ? new ArrayList<>():data;
    }

    public String getMsg() {
        return msg==null ? "":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg==null ? "":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One student record; disease and allergy are free text that read back as "" when absent, so
     * an empty string, not null, is the test for nothing recorded.
     */
    public static class DataBean {

        private int stuId;
        private String stuName;
        private String disease;
        private String allergy;
        private int classId;
        private String className;
        private String photoPath;
        private int sex;
        /**
         * Typed Object with no null guard; getStuNo returns whatever was stored, possibly null or
         * a non-String value.
         */
        private Object stuNo;

        public String getAllergy() {
            return allergy==null ? "":allergy;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className==null ? "":className;
        }

        public String getDisease() {
            return disease==null ? "":disease;
        }

        public String getPhotoPath() {
            return photoPath==null ? "":photoPath;
        }

        public int getSex() {
            return sex;
        }

        public int getStuId() {
            return stuId;
        }

        public String getStuName() {
            return stuName==null ? "":stuName;
        }

        public Object getStuNo() {
            return stuNo;
        }

        public void setAllergy(String allergy) {
            this.allergy = allergy==null ? "":allergy;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className==null ? "":className;
        }

        public void setDisease(String disease) {
            this.disease = disease==null ? "":disease;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath==null ? "":photoPath;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName==null ? "":stuName;
        }

        public void setStuNo(Object stuNo) {
            this.stuNo = stuNo;
        }
    }
}
