/*
 * Holds one response made of an integer status, a message and a list of notice records, each a
 * DataBean with plain get/set pairs. The outer getters put empty values in place of null. The
 * nested record's getters return their fields unchanged, so callers must null-check its strings
 * and objects. Nothing here validates or computes anything; values come in only through the
 * setters and go out through the getters.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Values set here are returned exactly as stored, apart from the two null substitutions in the
 * getters below. A status never set reads 0, the same as a status set to 0.
 */
public class ApprovlaNoticeDataBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        // Returns "" when msg was never set or was set to null, so callers can compare or
        // concatenate without a null check. This also means an absent message and an empty one
        // look the same.
        return msg == null ? "" : msg;
    }

    public List<DataBean> getData() {
        // When data is null, each call builds a new empty ArrayList and does not store it, so
        // elements added to that list are lost; a list is kept only when passed to setData. Once a
        // list is set, that same list is returned, so changes made through it change this bean.
        return data == null ? new ArrayList<>() : data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike the outer class, every getter here returns its field unchanged: String and Object
     * getters can yield null. An int field never set reads 0, which cannot be told apart from a
     * value explicitly set to 0.
     */
    public static class DataBean {

        private int isDel;
        private int noticeId;
        private String noticeTitle;
        private String noticeType;
        /**
         * noticeContent is held as an int, not as text, unlike the title and result fields beside
         * it.
         */
        private int noticeContent;
        private String noticeResult;
        private String sendTime;
        private int readStatus;
        /**
         * processData and taskId are typed Object, so each holds whatever instance the setter
         * received. Callers must check its runtime type before casting, or the cast throws
         * ClassCastException.
         */
        private Object processData;
        private String procInstId;
        private Object taskId;
        private String datasetType;

        public int getIsDel() {
            return isDel;
        }

        public int getNoticeId() {
            return noticeId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public int getNoticeContent() {
            return noticeContent;
        }

        public String getNoticeResult() {
            return noticeResult;
        }

        public String getSendTime() {
            return sendTime;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public Object getProcessData() {
            return processData;
        }

        public String getProcInstId() {
            return procInstId;
        }

        public Object getTaskId() {
            return taskId;
        }

        public String getDatasetType() {
            return datasetType;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public void setNoticeContent(int noticeContent) {
            this.noticeContent = noticeContent;
        }

        public void setNoticeResult(String noticeResult) {
            this.noticeResult = noticeResult;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public void setProcessData(Object processData) {
            this.processData = processData;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId;
        }

        public void setTaskId(Object taskId) {
            this.taskId = taskId;
        }

        public void setDatasetType(String datasetType) {
            this.datasetType = datasetType;
        }
    }
}
