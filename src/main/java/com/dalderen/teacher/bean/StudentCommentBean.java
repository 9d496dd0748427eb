/*
 * Holds a list of comment rows, each tying a class id and class name to a comment count and to a
 * set of loosely typed comment details. No accessor here guards against null: msg, data and every
 * reference field read back as null until set. Callers must check each value before use.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class StudentCommentBean {

    private String msg;
    private int status;
    private List<DataBean> data;

    public String getMsg() {
        // Returns null when msg is unset, so string operations on the result need a null check.
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        // May return null, and iterating without a check throws NullPointerException when data was
        // never set.
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Most fields are typed as Object, so a stored value comes back uncast. Callers must test
         * its runtime type before casting, for example with instanceof String before treating
         * content as text.
         */
        private Object babyId;
        private Object babyName;
        private String classId;
        private String className;
        private Object commentId;
        /**
         * commentSum is the only primitive field in the row, so it reads 0 rather than null when
         * never set.
         */
        private int commentSum;
        private Object commentType;
        private Object content;
        private Object createPeople;
        private Object createTime;
        private Object isDel;
        private Object userName;

        public Object getBabyId() {
            return babyId;
        }

        public Object getBabyName() {
            return babyName;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public Object getCommentId() {
            return commentId;
        }

        public int getCommentSum() {
            return commentSum;
        }

        public Object getCommentType() {
            return commentType;
        }

        public Object getContent() {
            return content;
        }

        public Object getCreatePeople() {
            return createPeople;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getIsDel() {
            return isDel;
        }

        public Object getUserName() {
            return userName;
        }

        public void setBabyId(Object babyId) {
            this.babyId = babyId;
        }

        public void setBabyName(Object babyName) {
            this.babyName = babyName;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCommentId(Object commentId) {
            this.commentId = commentId;
        }

        public void setCommentSum(int commentSum) {
            this.commentSum = commentSum;
        }

        public void setCommentType(Object commentType) {
            this.commentType = commentType;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setCreatePeople(Object createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setIsDel(Object isDel) {
            this.isDel = isDel;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }
    }
}
