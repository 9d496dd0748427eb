/*
 * Wraps a list of work records plus a message and integer status; each record pairs class, work
 * id, title, type and two status codes with a creator's login name, picture path and a creation
 * time kept as text. Setters store values as given, null included, and the string and list getters
 * turn null into an empty value on read, so the stored and returned values can differ.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkBean {

    private List<DataBean> data;
    private String         msg;
    private int            status;

    /**
     * Falls back to a fresh empty list when data is unset, so loops over the result need no null
     * check, but additions to that fallback list are lost.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Stores null unchanged; getMsg reports it as an empty string, so readers cannot tell a null
     * message from an empty one.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private int classId;
        /**
         * 批阅状态
         */
        private int comment_status;
        /**
         * 创建时间
         */
        private String createtime;
        private String head_Pic;
        private String login_name;
        private int    workId;
        private String workstate;
        /**
         * 作业状态
         */
        private int    workstatus;
        private String worktitle;
        private int    worktype;

        public int getClassId() {
            return classId;
        }

        public int getComment_status() {
            return comment_status;
        }

        /**
         * Time is held as unparsed text, and an unset value reads as an empty string rather than
         * null, so parsing code must handle empty input.
         */
        public String getCreatetime() {
            return createtime == null ? "" : createtime;
        }

        public String getHead_Pic() {
            return head_Pic == null ? "" : head_Pic;
        }

        public String getLogin_name() {
            return login_name == null ? "" : login_name;
        }

        public int getWorkId() {
            return workId;
        }

        public String getWorkstate() {
            return workstate == null ? "" : workstate;
        }

        public int getWorkstatus() {
            return workstatus;
        }

        public String getWorktitle() {
            return worktitle == null ? "" : worktitle;
        }

        public int getWorktype() {
            return worktype;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setComment_status(int comment_status) {
            this.comment_status = comment_status;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setHead_Pic(String head_Pic) {
            this.head_Pic = head_Pic;
        }

        public void setLogin_name(String login_name) {
            this.login_name = login_name;
        }

        public void setWorkId(int workId) {
            this.workId = workId;
        }

        public void setWorkstate(String workstate) {
            this.workstate = workstate;
        }

        public void setWorkstatus(int workstatus) {
            this.workstatus = workstatus;
        }

        public void setWorktitle(String worktitle) {
            this.worktitle = worktitle;
        }

        public void setWorktype(int worktype) {
            this.worktype = worktype;
        }
    }
}
