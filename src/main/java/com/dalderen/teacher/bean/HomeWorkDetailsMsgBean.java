/*
 * Wraps a response holding a status code, a message and one DataBean with a work's id, title,
 * link, state text, numeric status, an untyped commentStatus and a list of ImgListBean entries,
 * each an image URL plus an int type. String getters and setters map null to an empty string. The
 * data object and imgList get no such default, so getData and getImgList return null when unset,
 * and callers need a null check before iterating or reading nested fields.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class HomeWorkDetailsMsgBean {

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

        /**
         * Typed as Object here, while HomeWorkSubmitStatusBean holds commentStatus as an int, so a
         * value read from this field needs a type check before numeric use.
         */
        private Object commentStatus;
        private int id;
        private List<ImgListBean> imgList;
        private String workLink;
        /**
         * workState is text and workStatus is an int; they are stored independently and nothing
         * here keeps them consistent.
         */
        private String workState;
        private int workStatus;
        private String workTitle;

        public Object getCommentStatus() {
            return commentStatus;
        }

        public int getId() {
            return id;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public String getWorkLink() {
            return workLink == null ? "" : workLink;
        }

        public String getWorkState() {
            return workState == null ? "" : workState;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public String getWorkTitle() {
            return workTitle == null ? "" : workTitle;
        }

        public void setCommentStatus(Object commentStatus) {
            this.commentStatus = commentStatus;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        public void setWorkLink(String workLink) {
            this.workLink = workLink == null ? "" : workLink;
        }

        public void setWorkState(String workState) {
            this.workState = workState == null ? "" : workState;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public void setWorkTitle(String workTitle) {
            this.workTitle = workTitle == null ? "" : workTitle;
        }

        public static class ImgListBean {

            private String imgUrl;
            /**
             * Int tag stored as given with no range check; reads 0 when unset.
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
