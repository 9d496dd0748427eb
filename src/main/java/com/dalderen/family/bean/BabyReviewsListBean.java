/*
 * Holds a status code, a message and a list of DataBean records describing babies: ids for baby,
 * class, kindergarten and address, several dates, a name, a code, a picture, and int flags for
 * sex, status, pick-up and deletion. getData and every String getter of DataBean replace null with
 * an empty value, while the setters store what they receive, so null handling happens only on
 * read. attendanceId, createId and userId are Object values with no fallback.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class BabyReviewsListBean {

    private List<DataBean> data;
    private String msg;
    private int status;

    /**
     * Each null read builds a new ArrayList, so two calls return different empty lists, and
     * additions to either are dropped.
     */
    public List<DataBean> getData() {
        if (data==null){
            return new ArrayList<>();
        }
        return data;
    }

    public String getMsg() {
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

        /**
         * The int fields default to 0 when they are absent, so an id or flag of 0 reads the same
         * as a missing one.
         */
        private int addressId;
        private String admissionDate;
        private int age;
        /**
         * attendanceId, createId and userId are untyped; they may hold null or any boxed value and
         * must be type-checked before casting.
         */
        private Object attendanceId;
        private int babyId;
        private String babyName;
        private String birthdayDate;
        private int classId;
        private String code;
        private String comeDate;
        private Object createId;
        private String headPic;
        private int isDel;
        private int kindergartenId;
        private int pickUp;
        private int sex;
        private int status;
        private Object userId;

        public int getAddressId() {
            return addressId;
        }

        /**
         * Returns "" for null so the date string can be shown directly; the value is not parsed or
         * checked for format here.
         */
        public String getAdmissionDate() {
            if (admissionDate==null){
                return "";
            }
            return admissionDate;
        }

        /**
         * age is stored as given and is not computed from birthdayDate, so the two values can
         * disagree.
         */
        public int getAge() {
            return age;
        }

        public Object getAttendanceId() {
            return attendanceId;
        }

        public int getBabyId() {
            return babyId;
        }

        public String getBabyName() {
            if (babyName==null){
                return "";
            }
            return babyName;
        }

        public String getBirthdayDate() {
            if (birthdayDate==null){
                return "";
            }
            return birthdayDate;
        }

        public int getClassId() {
            return classId;
        }

        public String getCode() {
            if (code==null){
                return "";
            }
            return code;
        }

        public String getComeDate() {
            if (comeDate==null){
                return "";
            }
            return comeDate;
        }

        public Object getCreateId() {
            return createId;
        }

        public String getHeadPic() {
            if (headPic==null){
                return "";
            }
            return headPic;
        }

        public int getIsDel() {
            return isDel;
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

        public Object getUserId() {
            return userId;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        /**
         * Setters store null unchanged, and only the getters substitute empty strings, so the
         * stored field and the returned value can differ.
         */
        public void setAdmissionDate(String admissionDate) {
            this.admissionDate = admissionDate;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAttendanceId(Object attendanceId) {
            this.attendanceId = attendanceId;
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

        public void setCreateId(Object createId) {
            this.createId = createId;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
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

        public void setUserId(Object userId) {
            this.userId = userId;
        }
    }
}
