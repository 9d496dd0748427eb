/*
 * Holds a message string, an integer status and a single note with an id, an owner id, a title,
 * content and a creation time. Its note type has the same fields as MemorandumBean.DataBean but is
 * a separate class, so values cannot be passed between the two without copying.
 */
package com.demo.module_yyt_public.bean;

public class MemorandumInfoBean {

    private DataBean data;
    private String msg;
    private int status;

    /**
     * May return null when no note was set, so check it before reading its fields.
     */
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

        private String content;
        private String createTime;
        private int id;
        private String title;
        private int userId;

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Null becomes empty text; the getter checks again because the field starts as null when
         * this setter is never called.
         */
        public void setContent(String content) {
            this.content = content == null ? "" : content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title == null ? "" : title;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
