/*
 * Holds a list response made of a message, an integer status and a list of entries, where each
 * entry carries the text and integer fields of one item plus a sender name and picture. Callers
 * read the outer bean through getters that turn a null String into "" and a null list into a new
 * empty list. The setters for the original text fields turn null into "" before storing it. The
 * sendUserName and sendUserPic fields work differently: they start as "", and their setter and
 * getter pass values through unchanged, null included.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class MsgNotifiactionBean {


    /**
     * msg : 请求成功
     * status : 1
     */

    private String msg;
    /**
     * Plain int with no range check; a status that was never set reads as 0, so 0 cannot be told
     * apart from a missing value.
     */
    private int status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        // When data is null, a new empty ArrayList is built on every call, so items added to that
        // result are not kept. When data is set, the stored list itself is returned, and changes
        // made to it show through the bean.
        return data == null ? new ArrayList<DataBean>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the given reference without copying it; passing null is allowed and makes getData()
     * fall back to an empty list again.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        // Null becomes "" here, so after setMsg(null) the field itself holds "" rather than null.
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One entry of the data list. For content, createtime, head_Pic, login_name, title, votetime
     * and votetitle, both the getter and the setter turn null into "", so these values are never
     * null when read back.
     */
    public static class DataBean {
        /**
         * content :
         * createid : 9
         * haveread : 0
         * head_Pic :
         * id : 3
         * isvote : 0
         * login_name :
         * status : 0
         * title : 测试
         * type : 1
         * unread : 1
         * votenum : 0
         * votestatus : 0
         * votetime :
         * votetitle :
         * votetype : 0
         */

        private String content;
        private int createid;
        private String createtime;
        private int haveread;
        private String head_Pic;
        private int id;
        private int isvote;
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

        public String getContent() {
            return content == null ? "" : content;
        }

        public int getCreateid() {
            return createid;
        }

        public String getCreatetime() {
            return createtime == null ? "" : createtime;
        }

        public int getHaveread() {
            return haveread;
        }

        public String getHead_Pic() {
            return head_Pic == null ? "" : head_Pic;
        }

        public int getId() {
            return id;
        }

        public int getIsvote() {
            return isvote;
        }

        public String getLogin_name() {
            return login_name == null ? "" : login_name;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title == null ? "" : title;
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
            return votetime == null ? "" : votetime;
        }

        public String getVotetitle() {
            return votetitle == null ? "" : votetitle;
        }

        public int getVotetype() {
            return votetype;
        }

        public void setContent(String content) {
            this.content = content == null ? "" : content;
        }

        public void setCreateid(int createid) {
            this.createid = createid;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime == null ? "" : createtime;
        }

        public void setHaveread(int haveread) {
            this.haveread = haveread;
        }

        public void setHead_Pic(String head_Pic) {
            this.head_Pic = head_Pic == null ? "" : head_Pic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsvote(int isvote) {
            this.isvote = isvote;
        }

        public void setLogin_name(String login_name) {
            this.login_name = login_name == null ? "" : login_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title == null ? "" : title;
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
            this.votetime = votetime == null ? "" : votetime;
        }

        public void setVotetitle(String votetitle) {
            this.votetitle = votetitle == null ? "" : votetitle;
        }

        public void setVotetype(int votetype) {
            this.votetype = votetype;
        }

        /**
         * Starts as "", but setSendUserName(null) stores null, and getSendUserName() then returns
         * null, unlike the guarded text fields above.
         */
        private String sendUserName = "";

        /**
         * Follows the same rule as sendUserName: the setter can replace the initial "" with null,
         * and the getter returns whatever is held.
         */
        private String sendUserPic = "";
        public String getSendUserName() {
            return sendUserName;
        }

        public void setSendUserName(String sendUserName) {
            this.sendUserName = sendUserName;
        }

        public String getSendUserPic() {
            return sendUserPic;
        }

        public void setSendUserPic(String sendUserPic) {
            this.sendUserPic = sendUserPic;
        }

    }
}
