/*
 * Holds a status code, a message and a list of DataBean entries, each an int id with a photoUrl.
 * The message and photoUrl are stored as an empty string in place of null and read back non-null,
 * and getData returns an empty list when none is set.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class PartyBannerBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        if (msg == null){
            return "";
        }
        return msg;
    }

    /**
     * The empty ArrayList is created fresh on each call and not stored, so items added to it are
     * lost; setData(null) also leads to this branch.
     */
    public List<DataBean> getData() {
        if (data == null){
            return new ArrayList<>();
        }
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        if (msg == null){
            this.msg = "";
        }else {
            this.msg = msg;
        }
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String photoUrl;

        public int getId() {
            return id;
        }

        public String getPhotoUrl() {
            if (photoUrl == null){
                return "";
            }
            return photoUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPhotoUrl(String photoUrl) {
            if (photoUrl == null){
                this.photoUrl = "";
            }else {
                this.photoUrl = photoUrl;
            }
        }
    }
}
