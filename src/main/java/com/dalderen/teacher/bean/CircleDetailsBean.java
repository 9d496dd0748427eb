/*
 * Holds a response for one post: a status, a message and a DataBean with author fields, text, a
 * count, a time and image addresses. String getters return "" for null and getImageUrl returns a
 * fresh empty list for null, but getData itself can return null.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailsBean {

    private int status;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg==null ? "":msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores null as given, so callers of getData must check for it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg==null ? "":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int userId;
        private String headPic;
        private String loginName;
        private String content;
        /**
         * An int, so a missing value reads as 0; no meaning beyond the stored number is applied
         * here.
         */
        private int num;
        /**
         * Stays as text; no date parsing happens here.
         */
        private String createTime;
        private List<String> imageUrl;

        public String getContent() {
            return content==null ? "":content;
        }

        public String getCreateTime() {
            return createTime==null ? "":createTime;
        }

        public String getHeadPic() {
            return headPic==null ? "":headPic;
        }

        /**
         * The fallback list is created on each call and never stored, so changes to it are lost;
         * use setImageUrl to keep a list.
         */
        public List<String> getImageUrl() {
            return imageUrl==null ? new ArrayList<>():imageUrl;
        }

        public String getLoginName() {
            return loginName==null ? "":loginName;
        }

        public int getNum() {
            return num;
        }

        public int getUserId() {
            return userId;
        }

        public void setContent(String content) {
            this.content = content==null ? "":content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime==null ? "":createTime;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic==null ? "":headPic;
        }

        public void setImageUrl(List<String> imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName==null ? "":loginName;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
