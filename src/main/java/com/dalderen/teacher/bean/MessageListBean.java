/*
 * Holds a msg string, an int status and a DataBean wrapping a list of ListBean rows, each with a
 * string id, title, content and creation date plus an int read flag. Every member is a plain
 * getter and setter pair with no checks, so unset strings and the list stay null.
 */
package com.dalderen.teacher.bean;

import java.util.List;

/**
 * One page of system messages.
 */
public class MessageListBean {
    private String msg;
    private int status;
    private DataBean data;
    public static class DataBean {
        private List<ListBean> list;
        public static class ListBean {
            /**
             * The row id is a String here, not an int, so it keeps whatever text was set, leading
             * zeros included.
             */
            private String id;
            private String title;
            private String content;
            private String createDate;
            /**
             * A primitive int, so a row whose flag was never set reads as 0.
             */
            private int isRead;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public int getIsRead() {
                return isRead;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
