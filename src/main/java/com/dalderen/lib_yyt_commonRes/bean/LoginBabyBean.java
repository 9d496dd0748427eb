/*
 * Maps the server's answer that lists a parent's children: a status, a message, and child records
 * that Gson fills field by field. The outer answer has getters only. DataBean is Serializable, so
 * one child record can be passed between screens. It also has setters, so code can build or change
 * a record after parsing.
 */
package com.dalderen.lib_yyt_commonRes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The children of the signed-in parent at a school, filled by Gson from the server answer.
 */
public class LoginBabyBean {

    private int status;
    private String msg;
    /**
     * Null when the answer has no data key, and getData returns it unchanged.
     * LinkmanClassBabyListBean returns an empty list in that case instead, so callers here must
     * check for null.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * AppBean keeps this record both as the chosen child and inside its list of children. A fresh
     * AppBean starts from this no-argument constructor, so its ids are 0 and its strings are null
     * until a child is chosen.
     */
    public static class DataBean implements Serializable {

        private int id;
        private int classId;
        private String stuName;
        private int sex;
        private String photoPath;
        private String className;
        private String birthday;
        /**
         * The number age and the text age2 are separate fields read from the answer. Nothing in
         * this class works one out from the other or from birthday, so they can disagree if the
         * server sends them that way.
         */
        private double age;
        private String age2;
        private int schoolId;
        private String schoolName;
        private int compId;
        private int orderCount;
        private int credentialsType;
        private String credentialsNo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public double getAge() {
            return age;
        }

        public void setAge(double age) {
            this.age = age;
        }

        public String getAge2() {
            return age2;
        }

        public void setAge2(String age2) {
            this.age2 = age2;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public int getCompId() {
            return compId;
        }

        public void setCompId(int compId) {
            this.compId = compId;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public int getCredentialsType() {
            return credentialsType;
        }

        public void setCredentialsType(int credentialsType) {
            this.credentialsType = credentialsType;
        }

        public String getCredentialsNo() {
            return credentialsNo;
        }

        public void setCredentialsNo(String credentialsNo) {
            this.credentialsNo = credentialsNo;
        }
    }
}
