/*
 * Wraps a response holding a status code, a message and a list of performance details; a null
 * message and a null list are replaced by empty values when read.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class StuPerformanceBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private List<PerformanceDetailsBean> list;

        /**
         * When no list is set, each call returns a new empty list, so items added to it are not
         * kept; call setList to store a list.
         */
        public List<PerformanceDetailsBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<PerformanceDetailsBean> list) {
            this.list = list;
        }
    }
}
