/*
 * Holds a status code, a message text and a list of notification-style records, and never hands
 * out null for its text or its list. Each record is a nested DataBean with text fields, int flags
 * and counters, plus two sender fields that start as empty strings. Callers read and write
 * everything through paired getters and setters. No method checks ranges or combines fields, so
 * values come back exactly as set, apart from the null handling.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class MsgNotifiactionBean {


    private List<DataBean> data;
    private String msg;
    /**
     * Plain int, 0 until setStatus is called; nothing here gives any value a meaning or rejects
     * one.
     */
    private int status;

    /**
     * When data is null, each call builds a new empty list that is never stored, so items added to
     * it are lost; call setData with a real list before adding to it.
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
        // Null is stored as "", so after any setMsg call the field itself is never null; getMsg
        // keeps its own guard for a bean whose msg was never set.
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One record. Every String field except the two sender fields reads back as "" when null, and
     * every int field reads back as 0 until set, so 0 cannot be told apart from a value never
     * supplied.
     */
    public static class DataBean {

        private String content;
        private int createid;
        private String createtime;
        private int haveread;
        private int id;
        private int isvote;
        private int kindergartenId;
        private String login_name;
        private int status;
        private String title;
        private int type;
        private int unread;
        private int votenum;
        private int votestatus;
        private String votetime;
        private String votetitle;
        private int votetype;
        private String head_Pic;

        /**
         * Start as "" rather than null, but their setters store null as given and their getters
         * return the field unchanged. So after setSendUserName(null), getSendUserName returns
         * null, unlike getTitle and the other guarded text getters.
         */
        private String sendUserName = "";
        private String sendUserPic = "";


        public String getContent() {
            return null == content ? "" : content;
        }

        public int getCreateid() {

            return createid;
        }

        public String getCreatetime() {
            return null == createtime ? "" : createtime;
        }

        public int getHaveread() {
            return haveread;
        }

        public String getHead_Pic() {
            return null == head_Pic ? "" : head_Pic;
        }

        public int getId() {
            return id;
        }

        public int getIsvote() {
            return isvote;
        }

        public int getKindergartenId() {
            return kindergartenId;
        }

        public String getLogin_name() {
            return null == login_name ? "" : login_name;
        }

        public String getSendUserName() {
            return sendUserName;
        }

        public String getSendUserPic() {
            return sendUserPic;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return null == title ? "" : title;
        }

        public int getType() {
            return type;
        }

        public int getUnread() {
            return unread;
        }

        public int getVotenum() {
            return votenum;
        }

        public int getVotestatus() {
            return votestatus;
        }

        public String getVotetime() {
            return null == votetime ? "" : votetime;
        }

        public String getVotetitle() {
            return null == votetitle ? "" : votetitle;
        }

        public int getVotetype() {
            return votetype;
        }

        public void setContent(String content) {
            // The guarded text setters store null as "", so the matching getter's null check
            // matters only for a field that was never set.
            this.content = null == content ? "" : content;
        }

        public void setCreateid(int createid) {
            this.createid = createid;
        }

        public void setCreatetime(String createtime) {
            this.createtime = null == createtime ? "" : createtime;
        }

        public void setHaveread(int haveread) {
            this.haveread = haveread;
        }

        public void setHead_Pic(String head_Pic) {
            this.head_Pic = null == head_Pic ? "" : head_Pic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsvote(int isvote) {
            this.isvote = isvote;
        }

        public void setKindergartenId(int kindergartenId) {
            this.kindergartenId = kindergartenId;
        }

        public void setLogin_name(String login_name) {
            this.login_name = null == login_name ? "" : login_name;
        }

        public void setSendUserName(String sendUserName) {
            // Stores the argument without the null-to-"" step the other text setters apply;
            // setSendUserPic behaves the same way.
            this.sendUserName = sendUserName;
        }

        public void setSendUserPic(String sendUserPic) {
            this.sendUserPic = sendUserPic;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = null == title ? "" : title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }

        public void setVotenum(int votenum) {
            this.votenum = votenum;
        }

        public void setVotestatus(int votestatus) {
            this.votestatus = votestatus;
        }

        public void setVotetime(String votetime) {
            this.votetime = null == votetime ? "" : votetime;
        }

        public void setVotetitle(String votetitle) {
            this.votetitle = null == votetitle ? "" : votetitle;
        }

        public void setVotetype(int votetype) {
            this.votetype = votetype;
        }
    }
}
