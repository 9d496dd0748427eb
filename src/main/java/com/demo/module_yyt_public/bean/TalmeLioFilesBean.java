/*
 * Models a response carrying status, message and a list of file entries. Each entry has fileId,
 * fileName, fileType, fileUrl, createTime, kindergartenId, isDel and two untyped fields, classId
 * and createPeople. String getters and the list getter return empty values instead of null, and
 * the string setters turn null into an empty string, so string reads never return null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class TalmeLioFilesBean {

    private String msg;
    private int status;
    /**
     * Left null until setData is called; getData substitutes an empty list.
     */
    private List<DataBean> data;

    /**
     * Returns a new ArrayList each time data is null, so changes made to it are not stored; after
     * setData, it returns that same list object.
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

        /**
         * classId and createPeople are Object, unlike the int ids around them, so any assigned
         * value is kept as is and may be null.
         */
        private Object classId;
        private Object createPeople;
        private String createTime;
        /**
         * The int fields read 0 when never set.
         */
        private int fileId;
        private String fileName;
        private String fileType;
        private String fileUrl;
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

        /**
         * A missing URL comes back as an empty string, so callers should test isEmpty rather than
         * null before using it.
         */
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
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName == null ? "" : fileName;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType == null ? "" : fileType;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl == null ? "" : fileUrl;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setKindergartenId(int kindergartenId) {
            this.kindergartenId = kindergartenId;
        }
    }
}
