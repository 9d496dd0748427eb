/*
 * Holds a response whose data is a list of notice records. Each record has ids, type strings, a
 * send time, a read status, a title, a result and a processData object. The outer getData returns
 * a new empty list when no list was set. Every String field except taskId turns null into an empty
 * string on both read and write, while taskId is passed through unchanged.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class ApprovlaNoticeDataBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    public List<DataBean> getData() {
        // An unset list yields a new empty list that is not stored back into data.
        return data==null?new ArrayList<>():data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg==null?"":msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Held as an int, and read and written as a number in the same way as noticeId.
         */
        private int noticeContent;
        private int noticeId;
        private String noticeType;
        private String taskId;
        private String datasetType;
        private int isDel;
        private String sendTime;
        /**
         * Typed as Object, so callers must cast or inspect it; null is stored and returned as is.
         */
        private Object processData;
        /**
         * A plain int that reads 0 when unset.
         */
        private int readStatus;
        private String noticeTitle;
        private String procInstId;
        private String noticeResult;

        public String getDatasetType() {
            return datasetType==null?"":datasetType;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getNoticeContent() {
            return noticeContent;
        }

        public int getNoticeId() {
            return noticeId;
        }

        public String getNoticeResult() {
            return noticeResult==null?"":noticeResult;
        }

        public String getNoticeTitle() {
            return noticeTitle==null?"":noticeTitle;
        }

        public String getNoticeType() {
            return noticeType==null?"":noticeType;
        }

        public String getProcInstId() {
            return procInstId==null?"":procInstId;
        }

        public Object getProcessData() {
            return processData;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public String getSendTime() {
            return sendTime==null?"":sendTime;
        }

        public String getTaskId() {
            // Unlike the other String getters, returns null when taskId was never set or was set
            // to null.
            return taskId;
        }

        public void setDatasetType(String datasetType) {
            this.datasetType = datasetType==null?"":datasetType;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setNoticeContent(int noticeContent) {
            this.noticeContent = noticeContent;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public void setNoticeResult(String noticeResult) {
            this.noticeResult = noticeResult==null?"":noticeResult;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle==null?"":noticeTitle;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType==null?"":noticeType;
        }

        public void setProcInstId(String procInstId) {
            this.procInstId = procInstId==null?"":procInstId;
        }

        public void setProcessData(Object processData) {
            this.processData = processData;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime==null?"":sendTime;
        }

        public void setTaskId(String taskId) {
            // Stores null as given, which matches the unmasked getTaskId.
            this.taskId = taskId;
        }
    }
}
