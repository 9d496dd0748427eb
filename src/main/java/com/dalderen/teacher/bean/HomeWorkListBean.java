/*
 * Wraps a response with a status code, a message and a list of DataBean rows, each carrying class,
 * author, title, time and submission counters for one piece of work. No getter or setter here
 * substitutes defaults. Null lists and strings are stored and returned as they are, so callers
 * must null-check getData, getClassName, getPhotoPath, getCreateTime, getEmplName and
 * getWorkTitle. Int counters read 0 when never set.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class HomeWorkListBean {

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

        private int classId;
        private String className;
        /**
         * unRead, submitted and totalSubmitted are independent ints. Nothing here checks that
         * submitted stays within totalSubmitted or derives one from another, so a display such as
         * 3 of 10 relies on both values being set.
         */
        private int unRead;
        private int submitted;
        /**
         * commentStatus and aid are typed as Object, so they keep whatever form they were assigned
         * in and read null when unset.
         */
        private Object commentStatus;
        private String photoPath;
        private String createTime;
        /**
         * Int code with no mapping or range check; reads 0 when unset.
         */
        private int sex;
        private Object aid;
        private String emplName;
        private String workTitle;
        private int id;
        private int totalSubmitted;

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getUnRead() {
            return unRead;
        }

        public int getSubmitted() {
            return submitted;
        }

        public Object getCommentStatus() {
            return commentStatus;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getSex() {
            return sex;
        }

        public Object getAid() {
            return aid;
        }

        public String getEmplName() {
            return emplName;
        }

        public String getWorkTitle() {
            return workTitle;
        }

        public int getId() {
            return id;
        }

        public int getTotalSubmitted() {
            return totalSubmitted;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setUnRead(int unRead) {
            this.unRead = unRead;
        }

        public void setSubmitted(int submitted) {
            this.submitted = submitted;
        }

        public void setCommentStatus(Object commentStatus) {
            this.commentStatus = commentStatus;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setAid(Object aid) {
            this.aid = aid;
        }

        public void setEmplName(String emplName) {
            this.emplName = emplName;
        }

        public void setWorkTitle(String workTitle) {
            this.workTitle = workTitle;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTotalSubmitted(int totalSubmitted) {
            this.totalSubmitted = totalSubmitted;
        }
    }
}
