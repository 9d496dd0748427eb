/*
 * Holds a server reply: a status code, a message and an optional data object describing one essay
 * (id, title, content, photo URL, and the ids and names of notified people). Every String getter
 * returns an empty string for a missing value, so callers need no null checks on those. getData
 * itself may return null, and an id that is not set reads 0.
 */
package com.demo.module_yyt_public.bean;

/**
 * The experience essay the user left unfinished, if any.
 */
public class AddAlveLorToUsBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String content;
        private String photoUrl;
        private String notifyPeopleId;
        private String notifyPeopleName;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getPhotoUrl() {
            return photoUrl == null ? "" : photoUrl;
        }

        public String getNotifyPeopleId() {
            return notifyPeopleId == null ? "" : notifyPeopleId;
        }

        public String getNotifyPeopleName() {
            return notifyPeopleName == null ? "" : notifyPeopleName;
        }
    }
}
