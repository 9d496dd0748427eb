/*
 * Holds a response pairing a post (CirclesBean) with one comment (CommentBean) inside DataBean.
 * The two nested types share field names but not types: circlesId is Object in the post and int in
 * the comment, userId is int in the post and Object in the comment, and imageUrl is a List<String>
 * in the post but a plain Object in the comment. String getters at every level return "" for null,
 * while getData, getCircles and getComment return stored values and can be null.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class CircleCommenteDetailsBean {

    private int status;
    private String msg;
    private DataBean data;

    /**
     * Null when no data was set; check it before calling getCircles or getComment.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg==null ? "":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg==null ? "":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The two members are independent and either may be null, so callers must check each before
     * reading fields from it.
     */
    public static class DataBean {

        private CirclesBean circles;
        private CommentBean comment;

        public CirclesBean getCircles() {
            return circles;
        }

        public CommentBean getComment() {
            return comment;
        }

        public void setCircles(CirclesBean circles) {
            this.circles = circles;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        /**
         * The post side of the pair. Its circlesId and num are Object and returned as stored, so
         * they may be null or of any type and need a check and a cast before use.
         */
        public static class CirclesBean {

            private Object circlesId;
            private Object num;
            private int userId;
            private String headPic;
            private String content;
            private String loginName;
            private String createTime;
            private List<String> imageUrl;

            public Object getCirclesId() {
                return circlesId;
            }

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
             * A null list yields a new empty ArrayList that is not stored, so adding to it leaves
             * the field null.
             */
            public List<String> getImageUrl() {
                return imageUrl==null ? new ArrayList<>():imageUrl;
            }

            public String getLoginName() {
                return loginName==null ? "":loginName;
            }

            public Object getNum() {
                return num;
            }

            public int getUserId() {
                return userId;
            }

            public void setCirclesId(Object circlesId) {
                this.circlesId = circlesId;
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

            /**
             * Stores null as given; getImageUrl masks it on read.
             */
            public void setImageUrl(List<String> imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName==null ? "":loginName;
            }

            public void setNum(Object num) {
                this.num = num;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * The comment side of the pair. circlesId here is an int, so a missing value reads as 0
         * rather than null, while userId and num are Object and can be null.
         */
        public static class CommentBean {

            private int circlesId;
            private Object num;
            private Object userId;
            private String headPic;
            private String content;
            private String loginName;
            private Object imageUrl;
            private String createTime;

            public int getCirclesId() {
                return circlesId;
            }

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
             * Returns the raw Object with no list fallback; it may be null and its runtime type is
             * not fixed here, so check it with instanceof before casting.
             */
            public Object getImageUrl() {
                return imageUrl;
            }

            public String getLoginName() {
                return loginName==null ? "":loginName;
            }

            public Object getNum() {
                return num;
            }

            /**
             * Object-typed, unlike CirclesBean.getUserId, which returns int; comparing the two
             * needs a type check first.
             */
            public Object getUserId() {
                return userId;
            }

            public void setCirclesId(int circlesId) {
                this.circlesId = circlesId;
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

            public void setImageUrl(Object imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName==null ? "":loginName;
            }

            public void setNum(Object num) {
                this.num = num;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }
        }
    }
}
