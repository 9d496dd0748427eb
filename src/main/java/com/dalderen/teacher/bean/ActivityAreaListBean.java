/*
 * Holds a list response made of a status, a message and Popular items, and masks a null message or
 * a null list only when they are read.
 */
package com.dalderen.teacher.bean;

import com.dalderen.lib_yyt_commonRes.bean.Popular;

import java.util.ArrayList;
import java.util.List;

public class ActivityAreaListBean {

    private int status;
    private String msg;
    private List<Popular> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    public List<Popular> getData() {
        // A null list yields a new empty list on each call, and that list is not stored, so items
        // added to it are lost.
        return data==null?new ArrayList<>():data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<Popular> data) {
        this.data = data;
    }

}
