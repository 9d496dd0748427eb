/*
 * Holds a result with msg and status on the outer object and a DataBean carrying an id plus nine
 * other int fields. No getter supplies a default, so getMsg and getData can return null and any
 * unset int reads as 0. Each setter stores its argument as given.
 */
package com.dalderen.teacher.bean;

public class MonitoringSwtichBean {

    private String msg;
    private DataBean data;
    private int status;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * All ten fields are independent ints with no range check, so any int is stored. A reader
     * cannot tell a field the source left out from one set to 0, and changing one field never
     * alters another.
     */
    public static class DataBean {

        private int allfilter;
        private int dynamic;
        private int communityfilter;
        private int share;
        private int experience;
        private int chat;
        private int dynamicComment;
        private int noticefilter;
        /**
         * id is an int like the nine other fields in this bean, so an unset id reads 0 exactly as
         * they do.
         */
        private int id;
        private int handbook;

        public int getAllfilter() {
            return allfilter;
        }

        public int getDynamic() {
            return dynamic;
        }

        public int getCommunityfilter() {
            return communityfilter;
        }

        public int getShare() {
            return share;
        }

        public int getExperience() {
            return experience;
        }

        public int getChat() {
            return chat;
        }

        public int getDynamicComment() {
            return dynamicComment;
        }

        public int getNoticefilter() {
            return noticefilter;
        }

        public int getId() {
            return id;
        }

        public int getHandbook() {
            return handbook;
        }

        public void setAllfilter(int allfilter) {
            this.allfilter = allfilter;
        }

        public void setDynamic(int dynamic) {
            this.dynamic = dynamic;
        }

        public void setCommunityfilter(int communityfilter) {
            this.communityfilter = communityfilter;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public void setChat(int chat) {
            this.chat = chat;
        }

        public void setDynamicComment(int dynamicComment) {
            this.dynamicComment = dynamicComment;
        }

        public void setNoticefilter(int noticefilter) {
            this.noticefilter = noticefilter;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setHandbook(int handbook) {
            this.handbook = handbook;
        }
    }
}
