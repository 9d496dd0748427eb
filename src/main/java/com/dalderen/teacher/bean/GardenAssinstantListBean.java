/*
 * Holds a msg string, an int status and a nested DataBean whose single field is a list of HDBean
 * items. Every member is a bare field with a getter and setter, so nothing is checked or filled
 * in, and an unset list reads back as null.
 */
package com.dalderen.teacher.bean;

import java.util.List;

/**
 * One page of garden-assistant items.
 */
public class GardenAssinstantListBean {
    private String msg;
    private int status;
    private DataBean data;
    public static class DataBean {
        private List<HDBean> list;

        public List<HDBean> getList() {
            return list;
        }

        public void setList(List<HDBean> list) {
            this.list = list;
        }
    }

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
