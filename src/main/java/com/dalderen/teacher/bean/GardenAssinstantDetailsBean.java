/*
 * Wraps one detail record as status, message and a DataBean. The DataBean mixes its handling:
 * alterTime, standName and createTime are mapped to "" on read and write, summary and content are
 * stored and returned raw and may be null, six fields typed Object hold whatever was assigned, and
 * infoList reads as a fresh empty list when unset. The outer msg is normalized the same way, while
 * data itself stays null until setData runs.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class GardenAssinstantDetailsBean {

    private int status;
    private String msg;
    /**
     * getData has no fallback, so callers must check it before reading any DataBean field.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * Typed Object, so a caller must test the runtime type before casting; the wrong cast
         * throws ClassCastException.
         */
        private Object html;
        private int pageNum;
        private int pageSize;
        /**
         * No null mapping here: getSummary returns null if nothing or null was set, so
         * concatenating it yields the text "null", and calling a method on it throws
         * NullPointerException.
         */
        private String summary;
        private int type;
        private int downloadNum;
        private int readNum;
        private Object createPeople;
        private String alterTime;
        private int isDel;
        private int status;
        /**
         * standardId is an Object while standName is a String with a "" fallback; nothing ties the
         * two together.
         */
        private Object standardId;
        private int parentId;
        private String standName;
        private Object cover;
        private Object alterPeople;
        private String content;
        /**
         * Declared as Object rather than as a list, so its contents can only be reached after a
         * runtime type check and cast.
         */
        private Object fileList;
        private String createTime;
        private int schoolId;
        /**
         * A double holds decimal amounts in binary floating point, so 0.1 + 0.2 sums to
         * 0.30000000000000004; this matters if totals are compared for equality.
         */
        private double price;
        private int companyId;
        private List<HDBean> infoList;

        public int getId() {
            return id;
        }

        public Object getHtml() {
            return html;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getSummary() {
            return summary;
        }

        public int getType() {
            return type;
        }

        public int getDownloadNum() {
            return downloadNum;
        }

        public int getReadNum() {
            return readNum;
        }

        public Object getCreatePeople() {
            return createPeople;
        }

        public String getAlterTime() {
            return alterTime == null ? "" : alterTime;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getStatus() {
            return status;
        }

        public Object getStandardId() {
            return standardId;
        }

        public int getParentId() {
            return parentId;
        }

        public String getStandName() {
            return standName == null ? "" : standName;
        }

        public Object getCover() {
            return cover;
        }

        public Object getAlterPeople() {
            return alterPeople;
        }

        /**
         * Returned raw like summary, so it may be null.
         */
        public String getContent() {
            return content;
        }

        public Object getFileList() {
            return fileList;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public double getPrice() {
            return price;
        }

        public int getCompanyId() {
            return companyId;
        }

        /**
         * With infoList null, each call returns a new empty ArrayList: getInfoList().add(x) is
         * lost and a second call still returns size 0, so add entries through setInfoList.
         */
        public List<HDBean>getInfoList() {
            return infoList == null ? new ArrayList<>() : infoList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setHtml(Object html) {
            this.html = html;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setDownloadNum(int downloadNum) {
            this.downloadNum = downloadNum;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public void setCreatePeople(Object createPeople) {
            this.createPeople = createPeople;
        }

        public void setAlterTime(String alterTime) {
            this.alterTime = alterTime == null ? "" : alterTime;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStandardId(Object standardId) {
            this.standardId = standardId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setStandName(String standName) {
            this.standName = standName == null ? "" : standName;
        }

        public void setCover(Object cover) {
            this.cover = cover;
        }

        public void setAlterPeople(Object alterPeople) {
            this.alterPeople = alterPeople;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFileList(Object fileList) {
            this.fileList = fileList;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setInfoList(List<HDBean> infoList) {
            // Stores the caller's reference, so later changes to that list are visible through
            // getInfoList; null is kept here and only replaced at read time.
            this.infoList = infoList;
        }


    }
}
