/*
 * Holds a reply made of an int status, a text message and a data object that pairs one CirclesBean
 * with one CommentBean. Both nested types use the same eight field names, but some Java types
 * differ between them. circlesId is Object in one and int in the other, imageUrl is a List of
 * strings in one and a bare Object in the other, and userId likewise swaps between int and Object.
 * Text accessors turn null into an empty string, while Object and int fields pass through
 * unchanged.
 */
package com.demo.module_yyt_public.bean.circle;

import java.util.ArrayList;
import java.util.List;

public class CircleCommenteDetailsBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        // May return null, because data has no default, so callers must check it before reading
        // circles or comment.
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
        // msg is normalised on store as well as on read, so getMsg covers the case where the field
        // was filled without going through this setter.
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

        public static class CirclesBean {

            /**
             * Declared as Object, so its runtime type depends on whatever filled it. getCirclesId
             * may return null, and callers must check the type before casting for numeric use.
             */
            private Object circlesId;
            private String content;
            private String createTime;
            private String headPic;
            private List<String> imageUrl;
            private String loginName;
            private Object num;
            private int userId;

            public Object getCirclesId() {
                return circlesId;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getHeadPic() {
                return headPic == null ? "" : headPic;
            }

            public List<String> getImageUrl() {
                // A fresh empty ArrayList is returned when imageUrl is null. Items added to that
                // result are not kept in this bean, so call setImageUrl to attach a list.
                return imageUrl == null ? new ArrayList<>():imageUrl;
            }

            public String getLoginName() {
                return loginName == null ? "" : loginName;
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
                this.content = content == null ? "" : content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic == null ? "" : headPic;
            }

            public void setImageUrl(List<String> imageUrl) {
                // Stores the argument as given, including null; the null is only hidden when read.
                this.imageUrl = imageUrl;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName == null ? "" : loginName;
            }

            public void setNum(Object num) {
                this.num = num;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        public static class CommentBean {

            /**
             * Primitive int, so an absent value reads as 0 rather than null.
             */
            private int circlesId;
            private String content;
            private String createTime;
            private String headPic;
            /**
             * An Object here rather than a list, so getImageUrl returns whatever was stored,
             * possibly null, with no empty-list default.
             */
            private Object imageUrl;
            private String loginName;
            private Object num;
            /**
             * Object-typed, unlike the int userId of CirclesBean, so a missing value reads as null
             * rather than zero.
             */
            private Object userId;

            public int getCirclesId() {
                return circlesId;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public String getHeadPic() {
                return headPic == null ? "" : headPic;
            }

            public Object getImageUrl() {
                return imageUrl;
            }

            public String getLoginName() {
                return loginName == null ? "" : loginName;
            }

            public Object getNum() {
                return num;
            }

            public Object getUserId() {
                return userId;
            }

            public void setCirclesId(int circlesId) {
                this.circlesId = circlesId;
            }

            public void setContent(String content) {
                this.content = content == null ? "" : content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime == null ? "" : createTime;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic == null ? "" : headPic;
            }

            public void setImageUrl(Object imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName == null ? "" : loginName;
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
