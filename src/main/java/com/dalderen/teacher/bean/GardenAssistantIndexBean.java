/*
 * Holds a msg string, an int status and a nested DataBean carrying three separate lists, all of
 * HDBean. The class only stores what is set on it: no list is created, copied or checked, so a
 * list that was never set reads back as null and must be guarded before iterating.
 */
package com.dalderen.teacher.bean;

import java.util.List;

/**
 * The garden-assistant home lists: reports (BB), operation manuals (YY) and activities (HD).
 */
public class GardenAssistantIndexBean {
    private String msg;
    private int status;
    private DataBean data;
    public static class DataBean {
        /**
         * All three lists share the element type, so one item type serves each of them.
         */
        private List<HDBean> BB;
        private List<HDBean> YY;
        private List<HDBean> HD;

        public List<HDBean> getBB() {
            return BB;
        }

        public void setBB(List<HDBean> BB) {
            this.BB = BB;
        }

        public List<HDBean> getYY() {
            return YY;
        }

        public void setYY(List<HDBean> YY) {
            this.YY = YY;
        }

        public List<HDBean> getHD() {
            return HD;
        }

        public void setHD(List<HDBean> HD) {
            this.HD = HD;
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
