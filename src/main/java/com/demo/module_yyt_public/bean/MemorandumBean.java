/*
 * Holds a message string, an integer status and a list of notes, each with an id, an owner id, a
 * title, content and a creation time string. All string getters and the list getter return
 * non-null values, so a caller can iterate and display the notes without null checks.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class MemorandumBean {

    private String msg;
    private int status;
    private List<DataBean> data;

    /**
     * Returns a fresh empty list on each call when none is set; that list is not stored, so
     * anything added to it is lost.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private String content;
        private String createTime;
        /**
         * Ints default to 0 when never set, so an id of 0 may mean the value was absent.
         */
        private int id;
        private String title;
        private int userId;

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public int getUserId() {
            return userId;
        }

        public void setContent(String content) {
            this.content = content == null ? "" : content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title == null ? "" : title;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
