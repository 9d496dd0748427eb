/*
 * Holds a status code, a message and a list of DataBean entries, each combining comment fields
 * (id, type, content, creator, time) with a baby id and name and a user name and picture. getData
 * never returns null, and headPic is the only entry field guarded against null in both its setter
 * and its getter. The other String getters return whatever was set, including null. classId,
 * className and commentSum are untyped Object values that callers must cast.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class BabyHistoryBean {
    /**
     * On a null list a new empty ArrayList comes back on each call; adding to it does not populate
     * the bean, so setData is the only way to store entries.
     */
    public List<DataBean> getData() {
        if (data == null) {
            return new ArrayList<>();
        }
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

    private List<DataBean> data;
    private String msg;
    private int status;

    public static class DataBean {

        public int getBabyId() {
            return babyId;
        }

        public String getBabyName() {
            return babyName;
        }

        /**
         * classId, className and commentSum accept any type and default to null, while the int ids
         * around them default to 0.
         */
        public Object getClassId() {
            return classId;
        }

        public Object getClassName() {
            return className;
        }

        public int getCommentId() {
            return commentId;
        }

        public Object getCommentSum() {
            return commentSum;
        }

        public int getCommentType() {
            return commentType;
        }

        public String getContent() {
            return content;
        }

        public int getCreatePeople() {
            return createPeople;
        }

        /**
         * createTime and content are returned unchanged, so they may be null and need a check
         * before string operations.
         */
        public String getCreateTime() {
            return createTime;
        }

        /**
         * Null-to-empty is applied here and again in setHeadPic, so this check only covers an
         * entry whose headPic was never set.
         */
        public String getHeadPic() {
            if (headPic == null) {
                return "";
            }
            return headPic;
        }

        public int getIsDel() {
            return isDel;
        }

        public String getUserName() {
            return userName;
        }

        public void setBabyId(int babyId) {
            this.babyId = babyId;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

        public void setClassId(Object classId) {
            this.classId = classId;
        }

        public void setClassName(Object className) {
            this.className = className;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setCommentSum(Object commentSum) {
            this.commentSum = commentSum;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setHeadPic(String headPic) {
            if (headPic == null) {
                headPic = "";
            }
            this.headPic = headPic;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        private int babyId;
        private String babyName;
        private Object classId;
        private Object className;
        private int commentId;
        private Object commentSum;
        private int commentType;
        private String content;
        private int createPeople;
        private String createTime;
        private String headPic;
        private int isDel;
        private String userName;
    }
}
