/*
 * Holds a status code, a message and a list of Strings. getMsg never returns null, because setMsg
 * stores "" in place of null and getMsg also turns null into "".
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：   我的卡片id集合
 */
public class MyCardListBean {

    private String msg;
    private int status;
    private List<String> data;

    /**
     * Null data reads as a new, unstored empty list on each call; a set list is returned by
     * reference.
     */
    public List<String> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
