/*
 * Holds a list response of student records wrapped with message text and a status code. Setters
 * store every value unchanged, including null. The null-to-"" mapping for msg and the six entry
 * String fields happens only in the getters, and getData maps a null list to an empty one. Int
 * fields such as ids, age, sex and pickUp read 0 when unset.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class StudentStatusBean {

    private String msg;
    /**
     * The envelope status is separate from the status field inside each DataBean, and the two are
     * set and read independently.
     */
    private int status;
    private List<DataBean> data;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        // A null data gives a new empty ArrayList on every call, and it is not stored back.
        // Changes made to it are lost until setData supplies a real list.
        return data == null ? new ArrayList<>() : data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One student record. Dates such as admissionDate, birthdayDate and comeDate are kept as plain
     * Strings, so no format is checked, and a null date reads back as "".
     */
    public static class DataBean {

        private int addressId;
        private String admissionDate;
        /**
         * Stored as given; nothing here derives age from birthdayDate, so the two can disagree.
         */
        private int age;
        private int babyId;
        private String babyName;
        private String birthdayDate;
        private int classId;
        private String code;
        private String comeDate;
        private String headPic;
        private int kindergartenId;
        private int pickUp;
        private int sex;
        private int status;
        /**
         * A plain int with no range check that reads 0 when unset.
         */
        private int isDel;

        public int getAddressId() {
            return addressId;
        }

        public String getAdmissionDate() {
            return admissionDate == null ? "" : admissionDate;
        }

        public int getAge() {
            return age;
        }

        public int getBabyId() {
            return babyId;
        }

        public String getBabyName() {
            return babyName == null ? "" : babyName;
        }

        public String getBirthdayDate() {
            return birthdayDate == null ? "" : birthdayDate;
        }

        public int getClassId() {
            return classId;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public String getComeDate() {
            return comeDate == null ? "" : comeDate;
        }

        public String getHeadPic() {
            return headPic == null ? "" : headPic;
        }

        public int getKindergartenId() {
            return kindergartenId;
        }

        public int getPickUp() {
            return pickUp;
        }

        public int getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public void setAdmissionDate(String admissionDate) {
            this.admissionDate = admissionDate;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBabyId(int babyId) {
            this.babyId = babyId;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

        public void setBirthdayDate(String birthdayDate) {
            this.birthdayDate = birthdayDate;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setComeDate(String comeDate) {
            this.comeDate = comeDate;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setKindergartenId(int kindergartenId) {
            this.kindergartenId = kindergartenId;
        }

        public void setPickUp(int pickUp) {
            this.pickUp = pickUp;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }
    }
}
