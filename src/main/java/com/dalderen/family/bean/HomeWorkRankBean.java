/*
 * Holds a list of per-class records with a message and integer status; each record has a class id
 * and name, comment and submit rates kept as strings, a publish count, and five Object-typed
 * fields for ids and submission figures. String and list getters copy the field into a local first
 * and then return an empty value in place of null, while Object getters return what was stored.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkRankBean {


    private List<DataBean> data;
    private String         msg;
    private int            status;

    public List<DataBean> getData() {
        // Reading the field once into a local means the null test and the return use the same
        // value, even if another thread sets data between them.
        List<DataBean> data = this.data;
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        String msg = this.msg;
        return msg == null ? "" : msg;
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
        private int    classId;
        private String className;
        /**
         * Rates are text, not numbers, so any arithmetic requires parsing; unset or null rates
         * read as empty strings.
         */
        private String commentRate;
        /**
         * Object-typed fields accept any value through their setters and come back untouched, so
         * callers must check the runtime type before casting or comparing.
         */
        private Object homeworkId;
        private Object id;
        /**
         * Plain int count that reads 0 until set.
         */
        private int publishNum;
        private String submitRate;
        private Object submitnum;
        private Object submitted;
        private Object unsubmitted;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            String className = this.className;
            return className == null ? "" : className;
        }

        public String getCommentRate() {
            String commentRate = this.commentRate;
            return commentRate == null ? "" : commentRate;
        }

        public Object getHomeworkId() {
            return homeworkId;
        }

        public Object getId() {
            return id;
        }

        public int getPublishNum() {
            return publishNum;
        }

        public String getSubmitRate() {
            String submitRate = this.submitRate;
            return submitRate == null ? "" : submitRate;
        }

        public Object getSubmitnum() {
            return submitnum;
        }

        public Object getSubmitted() {
            return submitted;
        }

        public Object getUnsubmitted() {
            return unsubmitted;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCommentRate(String commentRate) {
            this.commentRate = commentRate;
        }

        public void setHomeworkId(Object homeworkId) {
            this.homeworkId = homeworkId;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public void setPublishNum(int publishNum) {
            this.publishNum = publishNum;
        }

        public void setSubmitRate(String submitRate) {
            this.submitRate = submitRate;
        }

        public void setSubmitnum(Object submitnum) {
            this.submitnum = submitnum;
        }

        public void setSubmitted(Object submitted) {
            this.submitted = submitted;
        }

        public void setUnsubmitted(Object unsubmitted) {
            this.unsubmitted = unsubmitted;
        }
    }
}
