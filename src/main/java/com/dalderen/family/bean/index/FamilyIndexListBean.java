/*
 * Holds a list response made of a status code, a message and a data object that wraps a list of
 * items. Each item has content, creation time, id, title and type. Getters and string setters turn
 * null strings into empty strings, and the list getter returns an empty list instead of null, so
 * callers can read fields without null checks. The object returned by getData can still be null.
 */
package com.dalderen.family.bean.index;

import java.util.ArrayList;
import java.util.List;

public class FamilyIndexListBean {

    /**
     * data : {"list":[{"content":"","createTime":"","id":0,"title":"","type":0}]}
     * msg : string
     * status : 0
     */

    private DataBean data;
    /**
     * Setters store "" in place of null, but a field that is never set stays null, so the getters
     * check again.
     */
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            // A missing list yields a fresh empty ArrayList that is not stored, so items added to
            // it are lost while the field is still null.
            return list == null ? new ArrayList<>() : list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * content :
             * createTime :
             * id : 0
             * title :
             * type : 0
             */

            private String content;
            private String createTime;
            private int id;
            private String title;
            private int type;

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

            public int getType() {
                return type;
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

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
