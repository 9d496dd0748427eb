/*
 * Wraps a response with a status code, a message and a list of DataBean rows. Each row carries a
 * class id and name, a publish count, two rates held as text, and several counters and ids typed
 * as Object. Only getCommentRate and setCommentRate replace null with an empty string. Every other
 * accessor passes values through, so the list, class name, submit rate and Object fields may be
 * null.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class HomeWorkRankBean {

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

        private Object id;
        private String className;
        /**
         * Rates are kept as strings, so numeric use needs parsing by the caller; an unset
         * commentRate reads as an empty string while an unset submitRate reads as null.
         */
        private String commentRate;
        private String submitRate;
        /**
         * Counts typed as Object keep the value as assigned; reading one as a number needs a cast
         * or conversion, and a cast throws ClassCastException if the value has another type.
         */
        private Object submitnum;
        private Object submitted;
        private Object unsubmitted;
        private Object homeworkId;
        /**
         * classId and publishNum are ints and read 0 when unset, unlike the Object-typed id and
         * homeworkId, which read null.
         */
        private int classId;
        private int publishNum;

        public Object getId() {
            return id;
        }


        public String getClassName() {
            return className;
        }

        public String getCommentRate() {
            return commentRate == null ? "" : commentRate;
        }

        public String getSubmitRate() {
            return submitRate;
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

        public Object getHomeworkId() {
            return homeworkId;
        }

        public int getClassId() {
            return classId;
        }

        public int getPublishNum() {
            return publishNum;
        }

        public void setId(Object id) {
            this.id = id;
        }


        public void setClassName(String className) {
            this.className = className;
        }

        public void setCommentRate(String commentRate) {
            this.commentRate = commentRate == null ? "" : commentRate;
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

        public void setHomeworkId(Object homeworkId) {
            this.homeworkId = homeworkId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setPublishNum(int publishNum) {
            this.publishNum = publishNum;
        }
    }
}
