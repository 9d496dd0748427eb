/*
 * Wraps a status, a message and a list of MenuBean items whose getters never return null. A
 * missing message reads as an empty string, and a missing list returns a fresh ArrayList on each
 * call, so items added to that list are not kept.
 */
package com.dalderen.teacher.bean;

import com.dalderen.lib_yyt_commonRes.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class MenuListBean {

    private String msg;
    private int status;
    private List<MenuBean> data;

    public List<MenuBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<MenuBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
