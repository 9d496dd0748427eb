/*
 * Holds a reply made of an int status, a text message and one flat data record with text fields,
 * an image list and two int fields. Null strings become empty strings both when set and when read,
 * and a null image list reads as a new empty list. As a result, every getter except getData
 * returns a non-null value.
 */
package com.demo.module_yyt_public.bean.circle;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailsBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        // Returns null until setData is called; the null-to-default handling only applies inside
        // DataBean.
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

        private String content;
        private String createTime;
        private String headPic;
        private List<String> imageUrl;
        private String loginName;
        /**
         * int here, rather than Object as in CircleCommenteDetailsBean, so an unset value reads as
         * 0.
         */
        private int num;
        private int userId;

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
            // A new empty list is built on each call and is not stored, so changes made to it are
            // lost.
            return imageUrl == null ? new ArrayList<>() : imageUrl;
        }

        public String getLoginName() {
            return loginName == null ? "" : loginName;
        }

        public int getNum() {
            return num;
        }

        public int getUserId() {
            return userId;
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
            this.imageUrl = imageUrl;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName == null ? "" : loginName;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
