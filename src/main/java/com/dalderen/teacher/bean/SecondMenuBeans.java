/*
 * Wraps a list of AppMenuBean items with a message and a status code; getData and getMsg never
 * return null, and give back a new empty list or an empty string when unset.
 */
package com.dalderen.teacher.bean;

import com.dalderen.lib_yyt_commonRes.bean.AppMenuBean;

import java.util.ArrayList;
import java.util.List;

public class SecondMenuBeans {
    private List<AppMenuBean> data;
    private String msg;
    private int status;

    /**
     * The empty list returned for a null field is not kept, so items must be attached through
     * setData to persist.
     */
    public List<AppMenuBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<AppMenuBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
