/*
 * Holds a message, a status number and a list of records. Each record has baby and class names,
 * ids, date and time strings, and int codes such as sex, status and isDel. Getters return "" for a
 * null String and an empty list for a null list, while setters keep nulls as given.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class IntoHistoryBean {

    private String msg;
    private int status;
    private List<DataBean> data;

    /**
     * The empty list is a new object on each call and is not saved to the field, so items added to
     * it are not kept. A non-null list is handed out directly.
     */
    public List<DataBean> getData() {
        if(data==null)
            return new ArrayList<>();
        return data;
    }

    public String getMsg() {
        if(msg==null)
            return "";
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private String babyName;
        private int classId;
        private String className;
        private int createPeople;
        /**
         * createTime, dateOfBirth and enrollmentDate are kept as plain Strings with no parsing or
         * format check, so any text, or "", is accepted.
         */
        private String createTime;
        private String dateOfBirth;
        private String enrollmentDate;
        /**
         * id, classId, kindergartenId and createPeople are ints, so an absent id reads as 0 and
         * cannot be told apart from a real 0.
         */
        private int id;
        /**
         * isDel, sex and status are bare ints with no range checks; an unset value reads as 0.
         */
        private int isDel;
        private int kindergartenId;
        private int sex;
        /**
         * This record-level status is a separate field from the outer status, and each is set by
         * its own setter.
         */
        private int status;

        public String getBabyName() {
            if(babyName==null)
                return "";
            return babyName;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            if(className==null)
                return "";
            return className;
        }

        public int getCreatePeople() {
            return createPeople;
        }

        public String getCreateTime() {
            if(createTime==null)
                return "";
            return createTime;
        }

        public String getDateOfBirth() {
            if(dateOfBirth==null)
                return "";
            return dateOfBirth;
        }

        public String getEnrollmentDate() {
            if(enrollmentDate==null)
                return "";
            return enrollmentDate;
        }

        public int getId() {
            return id;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getKindergartenId() {
            return kindergartenId;
        }

        public int getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setEnrollmentDate(String enrollmentDate) {
            this.enrollmentDate = enrollmentDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setKindergartenId(int kindergartenId) {
            this.kindergartenId = kindergartenId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
