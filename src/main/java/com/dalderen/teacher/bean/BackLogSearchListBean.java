/*
 * Holds a response whose data is a flat list of BackLogBean items; getData gives a new empty list
 * when none was set, msg reads as "" when null, and there are no setters.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class BackLogSearchListBean {

    private int status;
    private String msg;
    private List<BackLogBean> data;

    public List<BackLogBean> getData() {
        return data==null ? new ArrayList<>():data;
    }

    public String getMsg() {
        return msg==null ? "":msg;
    }

    public int getStatus() {
        return status;
    }
}
