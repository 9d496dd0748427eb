/*
 * Holds a list response of per-class comment entries wrapped with message text and a status code.
 * Only classId, className and commentSum have specific types. The other nine entry fields are
 * Object and are stored and returned exactly as set, so callers must check for null and test or
 * cast the runtime type before use. No setter here replaces null: the null-to-"" mapping is done
 * only by the getters for msg, classId and className, and getData maps null to an empty list.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class StudentCommentBean {

    private String msg;
    private int status;
    private List<DataBean> data;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        // The fallback list is created again on each call and not kept, so adding to it while data
        // is null has no lasting effect.
        return data == null ? new ArrayList<>() : data;
    }

    public void setMsg(String msg) {
        // Stores null as given; the getter, not this setter, turns it into "".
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
         * Typed as Object, so the value keeps whatever runtime type its setter received, and
         * getBabyId returns that same reference.
         */
        private Object babyId;
        private Object babyName;
        /**
         * classId is a String here, and a null stored by setClassId reads back as "" through
         * getClassId.
         */
        private String classId;
        private String className;
        private Object commentId;
        /**
         * The only int field of an entry, so an entry that was never given a count reads 0.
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
            return classId == null ? "" : classId;
        }

        public String getClassName() {
            return className == null ? "" : className;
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
