/*
 * Carries a reply with status, code, message and a list of contact rows, each holding a typeName,
 * a name and a phone number, all as strings. Null strings read back as "" and a null list reads
 * back as empty.
 */
package com.dalderen.qltbus.bean;

import java.util.ArrayList;
import java.util.List;

public class ParentPhoneBean {

    private int status;
    private String msg;
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * For a null list each call returns a fresh ArrayList that is not stored; a stored list is
     * returned as is, so changes made to it show through.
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

    public void setCode(int code) {
        this.code = code;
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

    /**
     * Each setter maps null to "", so no field of a row read through its getters is ever null.
     */
    public static class DataBean {

        private String typeName;
        private String name;
        private String phone;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public String getTypeName() {
            return typeName == null ? "" : typeName;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }

        public void setPhone(String phone) {
            this.phone = phone == null ? "" : phone;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName == null ? "" : typeName;
        }
    }
}
