/*
 * Holds a single DataBean describing one submitted answer: its title and answer text, a student
 * name, photo and image fields, comment text, level and status, submit and comment times, and a
 * nested list of ImgListBean entries. Every string getter and setter in DataBean and ImgListBean
 * turns null into an empty string, and getImgList returns a new empty list when unset, so fields
 * can be read without null checks. The outer getData is the exception and may return null.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class SubmittedBean {
    /**
     * Check getData() for null first, since the null-safe getters below only help once a DataBean
     * is present.
     */
    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private String answerTitle;
        private String answers;
        private String commentContent;
        /**
         * commentLevel, commentStatus and expireStatus are plain ints with no range checks, so an
         * unset value reads as 0 and cannot be told apart from a stored 0.
         */
        private int commentLevel;
        private int commentStatus;
        private String commentTime;
        private int expireStatus;
        private int id;
        /**
         * imgList holds typed entries, each with its own imgUrl, separate from the single imgUrl
         * string below, so setting one does not touch the other.
         */
        private List<ImgListBean> imgList;
        private String imgUrl;
        private String photoPath;
        private int sex;
        private String stuName;
        private String submitTime;

        public String getAnswerTitle() {
            return answerTitle == null ? "" : answerTitle;
        }

        public String getAnswers() {
            return answers == null ? "" : answers;
        }

        public String getCommentContent() {
            return commentContent == null ? "" : commentContent;
        }

        public int getCommentLevel() {
            return commentLevel;
        }

        public int getCommentStatus() {
            return commentStatus;
        }

        public String getCommentTime() {
            return commentTime == null ? "" : commentTime;
        }

        public int getExpireStatus() {
            return expireStatus;
        }

        public int getId() {
            return id;
        }

        /**
         * A null imgList yields a new empty list that is not stored, so getImgList().add(x) on an
         * unset bean is lost. Call setImgList with a real list first to collect images.
         */
        public List<ImgListBean> getImgList() {
            return imgList == null ? new ArrayList<>() : imgList;
        }

        public String getImgUrl() {
            return imgUrl == null ? "" : imgUrl;
        }

        public String getPhotoPath() {
            return photoPath == null ? "" : photoPath;
        }

        public int getSex() {
            return sex;
        }

        public String getStuName() {
            return stuName == null ? "" : stuName;
        }

        public String getSubmitTime() {
            return submitTime == null ? "" : submitTime;
        }

        public void setAnswerTitle(String answerTitle) {
            this.answerTitle = answerTitle == null ? "" : answerTitle;
        }

        public void setAnswers(String answers) {
            this.answers = answers == null ? "" : answers;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent == null ? "" : commentContent;
        }

        public void setCommentLevel(int commentLevel) {
            this.commentLevel = commentLevel;
        }

        public void setCommentStatus(int commentStatus) {
            this.commentStatus = commentStatus;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime == null ? "" : commentTime;
        }

        public void setExpireStatus(int expireStatus) {
            this.expireStatus = expireStatus;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgList(List<ImgListBean> imgList) {
            // Stores the reference as passed, null included; null becomes an empty list only on
            // read, not here.
            this.imgList = imgList;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl == null ? "" : imgUrl;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath == null ? "" : photoPath;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName == null ? "" : stuName;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime == null ? "" : submitTime;
        }

        public static class ImgListBean {
            private String imgUrl;
            /**
             * type is an int with no checks and reads 0 when unset; this class gives no meaning to
             * its values.
             */
            private int type;

            public String getImgUrl() {
                return imgUrl == null ? "" : imgUrl;
            }

            public int getType() {
                return type;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl == null ? "" : imgUrl;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
