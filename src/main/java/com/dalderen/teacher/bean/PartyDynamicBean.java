/*
 * Holds a status code, a message and a DataBean whose list carries ListBean items, each with an
 * int id and five text fields. Every String setter stores an empty string for null, and every
 * String getter returns an empty string while its field is still null, so text read from here is
 * never null. getData is the exception: it returns whatever was set, including null, while
 * DataBean.getList substitutes a new empty list.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class PartyDynamicBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        if (msg == null){
            return "";
        }
        return msg;
    }

    /**
     * May return null if setData was never called or was given null; check before calling getList.
     */
    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        if (msg == null){
            this.msg = "";
        }else {
            this.msg = msg;
        }
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            // The replacement list is new on each call and not stored back, so changes to it do
            // not reach this bean and two calls return different objects.
            if (list == null){
                return new ArrayList<>();
            }
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * A primitive int, so an item whose id was never set reads 0.
             */
            private int id;
            private String cover;
            private String title;
            private String summary;
            private String releaseTime;
            private String sysType;

            public int getId() {
                return id;
            }

            public String getCover() {
                if (cover == null){
                    return "";
                }
                return cover;
            }

            public String getTitle() {
                if (title == null){
                    return "";
                }
                return title;
            }

            public String getSummary() {
                if (summary == null){
                    return "";
                }
                return summary;
            }

            public String getReleaseTime() {
                // Same null test as the other getters, written with the constant first; an unset
                // time reads as an empty string.
                if (null == releaseTime){
                    return "";
                }
                return releaseTime;
            }

            public String getSysType() {
                if (sysType == null){
                    return "";
                }
                return sysType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCover(String cover) {
                if (cover == null){
                    this.cover = "";
                }else {
                    this.cover = cover;
                }
            }

            public void setTitle(String title) {
                if (title == null){
                    this.title = "";
                }else {
                    this.title = title;
                }
            }

            public void setSummary(String summary) {
                if (summary == null){
                    this.summary = "";
                }else {
                    this.summary = summary;
                }
            }

            public void setReleaseTime(String releaseTime) {
                if (null == releaseTime){
                    this.releaseTime="";
                }else {
                    this.releaseTime = releaseTime;
                }
            }

            public void setSysType(String sysType) {
                if (sysType == null){
                    this.sysType = "";
                }else {
                    this.sysType = sysType;
                }
            }
        }
    }
}
