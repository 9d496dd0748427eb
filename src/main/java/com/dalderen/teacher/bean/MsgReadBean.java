/*
 * Holds a status code, a message text and a list of entries, with the same null handling as the
 * notification list wrapper. The list getter returns a new empty list when nothing is stored, and
 * every text getter returns "" for null. Each DataBean entry pairs text fields, with sex held as a
 * String, with an int id and counters that default to 0.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class MsgReadBean {


    private List<DataBean> data;
    private String msg;
    private int status;

    /**
     * The empty list returned for a null field is new on each call and not kept, so changes to it
     * never reach the bean; setData must supply the list first.
     */
    public List<DataBean> getData() {
        return null == data ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return null == msg ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Every String field is stored and returned as "" in place of null, while haveread, id and
     * unread stay 0 until set.
     */
    public static class DataBean {

        private String createtime;
        private int haveread;
        private String headPic;
        private int id;
        private String loginName;
        private String sex;
        private String title;
        private int unread;

        public String getCreatetime() {
            return null == createtime ? "" : createtime;
        }

        public int getHaveread() {
            return haveread;
        }

        public String getHeadPic() {
            return null == headPic ? "" : headPic;
        }

        public int getId() {
            return id;
        }

        public String getLoginName() {
            return null == loginName ? "" : loginName;
        }

        public String getSex() {
            return null == sex ? "" : sex;
        }

        public String getTitle() {
            return null == title ? "" : title;
        }

        public int getUnread() {
            return unread;
        }

        public void setCreatetime(String createtime) {
            this.createtime = null == createtime ? "" : createtime;
        }

        public void setHaveread(int haveread) {
            this.haveread = haveread;
        }

        public void setHeadPic(String headPic) {
            this.headPic = null == headPic ? "" : headPic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLoginName(String loginName) {
            this.loginName = null == loginName ? "" : loginName;
        }

        public void setSex(String sex) {
            this.sex = null == sex ? "" : sex;
        }

        public void setTitle(String title) {
            this.title = null == title ? "" : title;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }
    }
}
