/*
 * Holds a response with an int code, a message and a list of id/name records; the message and each
 * record name read as "" instead of null.
 */
package com.dalderen.qltbus.bean;

import java.util.ArrayList;
import java.util.List;

public class DriverPersonBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<DataBean> getData() {
        // When data is null this returns a new empty list on every call, so anything added to that
        // list is not kept; call setData to store a list.
        return data == null ? new ArrayList<>() : data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }
    }
}
