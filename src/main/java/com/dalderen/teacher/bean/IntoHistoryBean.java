/*
 * Holds a msg string, an int status and a list of DataBean rows, each with an int id, a student
 * name and a creation time. The time stays a raw string that nothing here parses or checks, so its
 * format is whatever was set; the list and the strings are null until set.
 */
package com.dalderen.teacher.bean;

import java.util.List;

/**
 * The history of children entering the garden.
 */
public class IntoHistoryBean {
    private String msg;
    private int status;
    private List<DataBean> data;
    public static class DataBean {
        /**
         * A primitive int, so an id that was never set reads as 0, not null.
         */
        private int id;
        private String stuName;
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
