/*
 * Holds a code number, a message and a list of site entries, each with an id, a site_history_id, a
 * site_name and a status. Getters return "" for a null String and an empty list for a null list,
 * while setters keep null as given.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class LocationListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * The empty list made for null is new on each call and is not stored, so adding to it does not
     * change this bean.
     */
    public List<DataBean> getData() {
        if(data==null)
            return new ArrayList<>();
        return data;
    }

    public String getMsg() {
        if(msg==null)
            return "";
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        private int id;
        private int site_history_id;
        private String site_name;
        /**
         * An int with no range check, which reads as 0 when never set.
         */
        private int status;

        public int getId() {
            return id;
        }

        public int getSite_history_id() {
            return site_history_id;
        }

        public String getSite_name() {
            if(site_name==null)
                return "";
            return site_name;
        }

        public int getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSite_history_id(int site_history_id) {
            this.site_history_id = site_history_id;
        }

        public void setSite_name(String site_name) {
            this.site_name = site_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
