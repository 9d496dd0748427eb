/*
 * Holds one response made of a status code, a message and a list of per-baby comment records, each
 * record a DataBean. Every String getter and setter here turns null into "", and getData turns a
 * null list into a new empty ArrayList. So the String and list getters never return null; only the
 * Object-typed getters can. Int fields read as 0 when never set.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class BabyHistoryBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    /**
     * When data is null, each call makes a fresh ArrayList that is never stored, so items added to
     * it are lost; call setData first if the list must be kept.
     */
    public List<DataBean> getData() {
        return data==null ? new ArrayList<>():data;
    }

    public String getMsg() {
        return msg==null ? "":msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the list as given, null included; the null is only masked on read by getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg==null ? "":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One comment record. Its Object-typed fields (classId, className, commentSum) have no null
     * guard and come back exactly as stored, so callers must check for null and for the runtime
     * type before use.
     */
    public static class DataBean {

        private int commentId;
        private String headPic;
        private String userName;
        private String babyName;
        private int sex;
        private Object classId;
        private Object className;
        /**
         * Kept as plain text with no parsing; a missing value reads back as "".
         */
        private String createTime;
        private int commentType;
        private String content;
        private int createPeople;
        private int isDel;
        private Object commentSum;
        private int babyId;

        public int getBabyId() {
            return babyId;
        }

        public String getBabyName() {
            return babyName==null ? "":babyName;
        }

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
            return content==null ? "":content;
        }

        public int getCreatePeople() {
            return createPeople;
        }

        public String getCreateTime() {
            return createTime==null ? "":createTime;
        }

        public String getHeadPic() {
            return headPic==null ? "":headPic;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getSex() {
            return sex;
        }

        public String getUserName() {
            return userName==null ? "":userName;
        }

        public void setBabyId(int babyId) {
            this.babyId = babyId;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName==null ? "":babyName;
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
            this.content = content==null ? "":content;
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime==null ? "":createTime;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic==null ? "":headPic;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUserName(String userName) {
            this.userName = userName==null ? "":userName;
        }
    }
}
