/*
 * Holds a response whose data is a list of Integer values; getData returns a new, unsaved empty
 * list when none is set, and setData stores null as given. The elements are boxed, so unboxing a
 * null element throws NullPointerException.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class ClassIdBean {

    private int status;
    private String msg;
    private List<Integer> data;

    public List<Integer> getData() {
        return data==null ? new ArrayList<>():data;
    }

    public String getMsg() {
        return msg==null ? "":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<Integer> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg==null ? "":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
