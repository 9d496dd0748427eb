/*
 * Holds one leave record in the nested DataBean together with a text message and an integer
 * status, using plain getters and setters with no validation and no state shared between
 * instances. Only two accessors replace null: getTimes returns "" and getPhotos returns a fresh
 * empty list, so callers can read those without a null check. Every other reference getter,
 * including getData, returns whatever was last set, which is null if the setter was never called.
 */
package com.dalderen.qltbus.bean.salary;

import java.util.ArrayList;
import java.util.List;

public class SalaryLeaveDetailsBean {

    /**
     * Starts as null and stays null until setData is called; getData passes it through without
     * substituting a default record.
     */
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested, so it can be built and filled without an outer instance; the outer class only
     * keeps a reference to it.
     */
    public static class DataBean {

        private String className;
        /**
         * createPeople, isDel, alterTime and alterPeople are typed Object, so any value type can
         * be stored and a caller must check or cast before using it.
         */
        private Object createPeople;
        private String familyPic;
        private String times;
        private String phone;
        private String startDate;
        private int compId;
        private String createTime;
        private String stuPic;
        private Object isDel;
        private Object alterTime;
        private int id;
        private String endDate;
        private String content;
        private int stuId;
        private int sex;
        private String loginName;
        private int type;
        private String stuName;
        private int schoolId;
        private int classId;
        private Object alterPeople;
        /**
         * May be null; only the getter hides that, the field itself is not defaulted.
         */
        private List<String> photos;

        public String getClassName() {
            return className;
        }

        public Object getCreatePeople() {
            return createPeople;
        }

        public String getFamilyPic() {
            return familyPic;
        }

        /**
         * Maps null to "", so an unset times reads as an empty string and length() or equals can
         * be called on the result directly.
         */
        public String getTimes() {
            return times == null ? "" : times;
        }

        public String getPhone() {
            return phone;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getCompId() {
            return compId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStuPic() {
            return stuPic;
        }

        public Object getIsDel() {
            return isDel;
        }

        public Object getAlterTime() {
            return alterTime;
        }

        public int getId() {
            return id;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getContent() {
            return content;
        }

        public int getStuId() {
            return stuId;
        }

        public int getSex() {
            return sex;
        }

        public String getLoginName() {
            return loginName;
        }

        public int getType() {
            return type;
        }

        public String getStuName() {
            return stuName;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public int getClassId() {
            return classId;
        }

        public Object getAlterPeople() {
            return alterPeople;
        }

        /**
         * When photos is null a new ArrayList is built on every call, so items added to that list
         * are not kept in the bean; a non-null list is returned as the same reference, so changes
         * to it do change the bean's list.
         */
        public List<String> getPhotos() {
            return photos == null ? new ArrayList<>() : photos;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCreatePeople(Object createPeople) {
            this.createPeople = createPeople;
        }

        public void setFamilyPic(String familyPic) {
            this.familyPic = familyPic;
        }

        /**
         * Stores "" for a null argument, so once this setter has run the field is never null;
         * before any call it is still null, which getTimes covers.
         */
        public void setTimes(String times) {
            this.times = times == null ? "" : times;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setCompId(int compId) {
            this.compId = compId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setStuPic(String stuPic) {
            this.stuPic = stuPic;
        }

        public void setIsDel(Object isDel) {
            this.isDel = isDel;
        }

        public void setAlterTime(Object alterTime) {
            this.alterTime = alterTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setStuId(int stuId) {
            this.stuId = stuId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setAlterPeople(Object alterPeople) {
            this.alterPeople = alterPeople;
        }

        /**
         * Keeps the caller's list reference without copying, and a null argument is stored as
         * null.
         */
        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }
    }
}
