/*
 * Holds a response with a numeric code, a numeric status, a message and a list of people, each
 * with a name, a phone and a role. The getters never return null for text or for the list, so
 * callers can read and iterate without null checks.
 */
package com.dalderen.qltbus.bean;

import java.util.ArrayList;
import java.util.List;

public class TeacherPhoneBean {

    /**
     * code : 0
     * status : 200
     * data : [{"emplName":"管理员","phone":"","roleName":"管理员"}]
     * msg : 获取班级老师联系电话成功
     */
    private int code;
    private int status;
    /**
     * When this is null, getData returns a new empty ArrayList on each call. Items added to that
     * returned list are therefore not kept; use setData to store a list.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data == null ?new ArrayList<>():data;
    }

    public String getMsg() {
        return msg == null?"":msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null?"":msg;
    }

    /**
     * Each entry's setters store "" for null and its getters also turn null into "". A field
     * therefore never reads as null, whether it was set to null or never set.
     */
    public static class DataBean {
        /**
         * emplName
         * phone
         * roleName : 教师
         */
        private String emplName;
        private String phone;
        private String roleName;

        public String getEmplName() {
            return emplName == null ?"":emplName;
        }

        public String getPhone() {
            return phone == null ?"":phone;
        }

        public String getRoleName() {
            return roleName == null ?"":roleName;
        }

        public void setEmplName(String emplName) {
            this.emplName = emplName == null ?"":emplName;
        }

        public void setPhone(String phone) {
            this.phone = phone == null?"":phone;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName == null?"":roleName;
        }
    }

}
