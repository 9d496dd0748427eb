/*
 * Holds a response whose data nests a list of BackLogBean items inside DataBean; with no setters,
 * its private fields are set only by reflection.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class BackLogListBean {

    private int status;
    private String msg;
    private DataBean data;

    /**
     * May return null, so check it before calling getList.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg==null ? "":msg;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private List<BackLogBean> list;

        public List<BackLogBean> getList() {
            return list==null ? new ArrayList<>():list;
        }
    }
}
