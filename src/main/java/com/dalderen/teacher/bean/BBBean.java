/*
 * Holds one record's values as plain mutable fields, with no logic beyond null handling. Each
 * String getter returns "" in place of null, and each String setter stores "" when given null, so
 * String reads never yield null whether or not a setter ran. Object-typed fields accept and return
 * any value unchanged, including null. Int fields read 0 until set, and no field is checked
 * against another, so values such as pageNum, pageSize, id and parentId have no enforced
 * relationship.
 */
package com.dalderen.teacher.bean;

public class BBBean {

        /**
         * Typed as Object, so callers must inspect or cast the runtime value themselves; nothing
         * here converts it, and null passes straight through.
         */
        private Object alterPeople;
        private String alterTime;
        private int companyId;
        private Object content;
        private String cover;
        private Object createPeople;
        private String createTime;
        private int downloadNum;
        private Object fileList;
        private Object html;
        /**
         * Primitive, so an id that was never set reads as 0 and cannot be told apart from a real
         * 0.
         */
        private int id;
        /**
         * Plain int rather than boolean, so any number is accepted and kept as given.
         */
        private int isDel;
        /**
         * Together with pageSize, stored as given with no range check; zero or negative values are
         * kept unchanged.
         */
        private int pageNum;
        private int pageSize;
        private int parentId;
        /**
         * An int, so fractional amounts cannot be held here.
         */
        private int price;
        private int readNum;
        private int schoolId;
        private String standName;
        private Object standardId;
        private Object status;
        private Object summary;
        private int type;

        public Object getAlterPeople() {
            return alterPeople;
        }

        public String getAlterTime() {
            // The null check covers the case where setAlterTime was never called; after any call
            // to the setter, the field is already non-null.
            return alterTime == null ? "" : alterTime;
        }

        public int getCompanyId() {
            return companyId;
        }

        public Object getContent() {
            return content;
        }

        public String getCover() {
            return cover == null ? "" : cover;
        }

        public Object getCreatePeople() {
            return createPeople;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public int getDownloadNum() {
            return downloadNum;
        }

        public Object getFileList() {
            return fileList;
        }

        public Object getHtml() {
            return html;
        }

        public int getId() {
            return id;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getParentId() {
            return parentId;
        }

        public int getPrice() {
            return price;
        }

        public int getReadNum() {
            return readNum;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getStandName() {
            return standName == null ? "" : standName;
        }

        public Object getStandardId() {
            return standardId;
        }

        public Object getStatus() {
            return status;
        }

        public Object getSummary() {
            return summary;
        }

        public int getType() {
            return type;
        }

        public void setAlterPeople(Object alterPeople) {
            this.alterPeople = alterPeople;
        }

        public void setAlterTime(String alterTime) {
            // Turns null into "", so setAlterTime(null) followed by getAlterTime() returns "", the
            // same as a field that was never set.
            this.alterTime = alterTime == null ? "" : alterTime;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setCover(String cover) {
            this.cover = cover == null ? "" : cover;
        }

        public void setCreatePeople(Object createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setDownloadNum(int downloadNum) {
            this.downloadNum = downloadNum;
        }

        public void setFileList(Object fileList) {
            this.fileList = fileList;
        }

        public void setHtml(Object html) {
            this.html = html;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setReadNum(int readNum) {
            this.readNum = readNum;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setStandName(String standName) {
            this.standName = standName == null ? "" : standName;
        }

        public void setStandardId(Object standardId) {
            this.standardId = standardId;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setSummary(Object summary) {
            this.summary = summary;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
