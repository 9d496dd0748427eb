/*
 * Holds a reply made of a message, an integer status and a list of DataBean records. Its getters
 * turn a null message into "" and a null list into a new empty list. The nested DataBean does the
 * same for its string fields, while its int fields read 0 until set and its Object fields come
 * back exactly as stored, possibly null.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class TalmeLioFilesBean {

    private String msg;
    private int status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        // The empty list is created on each call and never stored, so items added to it are lost;
        // call setData to attach a list that persists.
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
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * Typed as Object, so getClassId returns whatever was set, null included, and callers must
         * cast or check it themselves.
         */
        private Object classId;
        /**
         * Like classId, this is an Object with no default, so a missing value reaches the caller
         * as null rather than "".
         */
        private Object createPeople;
        private String createTime;
        private int fileId;
        private String fileName;
        private String fileType;
        private String fileUrl;
        /**
         * Stored exactly as set with no range check; an unset value reads as 0, the same as an
         * explicit 0.
         */
        private int isDel;
        private int kindergartenId;

        public Object getClassId() {
            return classId;
        }

        public Object getCreatePeople() {
            return createPeople;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public int getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName == null ? "" : fileName;
        }

        public String getFileType() {
            return fileType == null ? "" : fileType;
        }

        public String getFileUrl() {
            return fileUrl == null ? "" : fileUrl;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getKindergartenId() {
            return kindergartenId;
        }

        public void setClassId(Object classId) {
            this.classId = classId;
        }

        public void setCreatePeople(Object createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setKindergartenId(int kindergartenId) {
            this.kindergartenId = kindergartenId;
        }
    }
}
