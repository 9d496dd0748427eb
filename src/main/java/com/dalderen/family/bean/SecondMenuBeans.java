/*
 * Holds a status/msg response whose data is a list of AppMenuBean from the common resource
 * library. A null list reads as an empty list, and msg is normalized from null to "" on both set
 * and get.
 */
package com.dalderen.family.bean;

import com.dalderen.lib_yyt_commonRes.bean.AppMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>类描述 : 二级菜单数据BEAN
 */
public class SecondMenuBeans {

    private List<AppMenuBean> data;
    private String msg;
    private int status;

    public List<AppMenuBean> getData() {
        // When data is null, each call returns a new empty ArrayList that is not stored, so menus
        // added to it are lost.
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
