/*
 * Holds an int status, a message and a list of banner entries, each an int id with photo URL text.
 * String accessors replace null with "" in both directions, and getData() returns a new empty list
 * when none is set.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class PartyBannerBean {

    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        // The empty list built here is never stored, so items added to it are lost; setData keeps
        // the given reference, null included.
        if (data == null) {
            return new ArrayList<>();
        }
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        if (msg == null) {
            msg = "";
        }
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private int id;
        private String photoUrl;

        public int getId() {
            return id;
        }

        public String getPhotoUrl() {
            if (photoUrl == null) {
                return "";
            }
            return photoUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhotoUrl(String photoUrl) {
            if (photoUrl == null) {
                photoUrl = "";
            }
            this.photoUrl = photoUrl;
        }
    }
}
