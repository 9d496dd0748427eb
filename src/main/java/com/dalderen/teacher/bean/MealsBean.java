/*
 * Holds a msg string, an int status and a flat list of strings; no parsing happens here, so each
 * code stays text and the list is null until setData is called.
 */
package com.dalderen.teacher.bean;

import java.util.List;

/**
 * The meal types (codes as strings) of the school recipe.
 */
public class MealsBean {
    private String msg;
    private int status;
    private List<String> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
