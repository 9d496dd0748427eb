/*
 * Holds one detail record under data with a message and integer status; the record has an id,
 * title, text description, link, two status codes and a list of image entries, each an image URL
 * with an int type. Top-level getters return fields as stored, so getData and getMsg may yield
 * null, while the nested getters replace null lists and strings with empty ones.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkDetailsMsgBean {

    private DataBean data;
    private String   msg;
    private int      status;

    /**
     * May return null when no record was set; callers must check before reading the nested fields.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private int commentStatus;
        private int    id;
        private List<ImgListBean> imgList;
        private String            workLink;
        private String            workState;
        private int               workStatus;
        private String            workTitle;

        public int getCommentStatus() {
            return commentStatus;
        }

        public int getId() {
            return id;
        }

        public List<ImgListBean> getImgList() {
            // Gives a new empty list on each call while imgList is null, so code can iterate at
            // once, but appending to it does not change this record.
            return imgList == null ? new ArrayList<>() : imgList;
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

        public void setCommentStatus(int commentStatus) {
            this.commentStatus = commentStatus;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        public void setWorkLink(String workLink) {
            this.workLink = workLink;
        }

        public void setWorkState(String workState) {
            this.workState = workState;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public void setWorkTitle(String workTitle) {
            this.workTitle = workTitle;
        }

        public static class ImgListBean {
            private String imgUrl;
            private int    type;

            public String getImgUrl() {
                return imgUrl == null ? "" : imgUrl;
            }

            public int getType() {
                return type;
            }

            /**
             * Null is turned into an empty string on write, so imgUrl is never null after this
             * setter runs; a field never set still reads as empty through the getter.
             */
            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl == null ? "" : imgUrl;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
