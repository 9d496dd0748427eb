/*
 * Wraps a response with a status code, a message and a list of DataBean rows. The rows carry the
 * same kind of fields as the rows in HomeWorkListBean, namely class name, author name, title,
 * time, photo, counters, commentStatus and aid, but have no classId or sex. No accessor
 * substitutes defaults, so null lists and strings pass straight through and int counters read 0
 * when unset.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class HomeWrokDetailsBean {

    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * commentStatus and aid are Object-typed, so their values keep the form they were assigned
         * in and need a type check before numeric use.
         */
        private Object commentStatus;
        private String emplName;
        private Object aid;
        private int id;
        private String workTitle;
        private String createTime;
        /**
         * submitted, totalSubmitted and unRead are stored separately, and nothing here checks how
         * they relate; for example, submitted 12 with totalSubmitted 10 is accepted as is.
         */
        private int submitted;
        private String photoPath;
        private int totalSubmitted;
        private int unRead;
        private String className;

        public Object getCommentStatus() {
            return commentStatus;
        }

        public String getEmplName() {
            return emplName;
        }

        public Object getAid() {
            return aid;
        }

        public int getId() {
            return id;
        }

        public String getWorkTitle() {
            return workTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getSubmitted() {
            return submitted;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public int getTotalSubmitted() {
            return totalSubmitted;
        }

        public int getUnRead() {
            return unRead;
        }

        public String getClassName() {
            return className;
        }

        public void setCommentStatus(Object commentStatus) {
            this.commentStatus = commentStatus;
        }

        public void setEmplName(String emplName) {
            this.emplName = emplName;
        }

        public void setAid(Object aid) {
            this.aid = aid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setWorkTitle(String workTitle) {
            this.workTitle = workTitle;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setSubmitted(int submitted) {
            this.submitted = submitted;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public void setTotalSubmitted(int totalSubmitted) {
            this.totalSubmitted = totalSubmitted;
        }

        public void setUnRead(int unRead) {
            this.unRead = unRead;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }
}
