package com.dalderen.family.bean;

import java.util.List;

/**
 * A teacher's comment on one submitted homework: the parent's answer (title, text, pictures,
 * submit time, whether it came after the deadline) with the comment text and its star level.
 */
public class CommentDetailsBean {

    private int status;
    private String msg;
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

    public static class DataBean {

        private String answerTitle;
        private String answers;
        private String commentContent;
        private int commentLevel;
        private String submitTime;
        /** 1 when the answer was submitted after the deadline. */
        private int expireStatus;
        private List<ImgListBean> imgList;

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

        public String getSubmitTime() {
            return submitTime == null ? "" : submitTime;
        }

        public int getExpireStatus() {
            return expireStatus;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public static class ImgListBean {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl == null ? "" : imgUrl;
            }
        }
    }
}
