/*
 * Holds a result that carries both an int code and an int status, beside a message and a list of
 * DataDTO rows; each row has a roleId, roleName and schoolId among its fields. Getters and setters
 * store and return values as given, with no validation and no defaults beyond Java's. Most row
 * fields are primitives, so unset ones read 0 rather than null. Only createTime is an Object, and
 * the name and time fields are Strings.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class TeacherDepBean {

    /**
     * code and status are separate fields with no link between them. Setting one leaves the other
     * untouched, so a reader must decide which one to test.
     */
    private int code;
    private String msg;
    private int status;
    /**
     * Returned and stored as the same reference; null until setData is called.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private int createPeople;
        /**
         * The only DataDTO field typed Object, so any value can be set and a reader must check its
         * type. alterTime, by contrast, is a String.
         */
        private Object createTime;
        private int schoolId;
        private String alterTime;
        private String roleName;
        private int alterPeople;
        /**
         * offTime and workingTime are raw Strings with no parsing or format check here. Comparing
         * two times means parsing them first.
         */
        private String offTime;
        private int status;
        private String workingTime;
        private int beManager;
        /**
         * isDel, beManager and classManager are ints with no range check. Any int is accepted, and
         * an unset one reads 0.
         */
        private int isDel;
        private int classManager;
        private int roleId;
        private int type;
        /**
         * classRange, like roleId and type, is a bare int. Nothing here restricts it to particular
         * values.
         */
        private int classRange;

        public int getCreatePeople() {
            return createPeople;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getAlterTime() {
            return alterTime;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getAlterPeople() {
            return alterPeople;
        }

        public String getOffTime() {
            return offTime;
        }

        public int getStatus() {
            return status;
        }

        public String getWorkingTime() {
            return workingTime;
        }

        public int getBeManager() {
            return beManager;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getClassManager() {
            return classManager;
        }

        public int getRoleId() {
            return roleId;
        }

        public int getType() {
            return type;
        }

        public int getClassRange() {
            return classRange;
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setAlterTime(String alterTime) {
            this.alterTime = alterTime;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setAlterPeople(int alterPeople) {
            this.alterPeople = alterPeople;
        }

        public void setOffTime(String offTime) {
            this.offTime = offTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setWorkingTime(String workingTime) {
            this.workingTime = workingTime;
        }

        public void setBeManager(int beManager) {
            this.beManager = beManager;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setClassManager(int classManager) {
            this.classManager = classManager;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setClassRange(int classRange) {
            this.classRange = classRange;
        }
    }
}
