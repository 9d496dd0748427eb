/*
 * Holds a status code, a message and a DataBean that wraps a list of entries, each with an id,
 * title, content and creation time text. Every String getter and setter here turns null into an
 * empty string, and DataBean.getList turns a null list into an empty one, so callers can read
 * these fields without null checks. The data field itself is not guarded and can still be null.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class PartyPlacardBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        if (msg == null) {
            return "";
        }
        return msg;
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            // A null list yields a new empty ArrayList on every call, and that list is not stored,
            // so items added to it are lost; call setList to keep a list.
            if (list == null) {
                return new ArrayList<ListBean>();
            }
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String content;
            private String createTime;
            /**
             * id is a primitive, so an entry without one reads as 0.
             */
            private int id;
            private String title;

            public String getContent() {
                if (content == null) {
                    return "";
                }
                return content;
            }

            public String getCreateTime() {
                if (createTime == null) {
                    return "";
                }
                return createTime;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                if (title == null) {
                    return "";
                }
                return title;
            }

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
        }
    }
}
