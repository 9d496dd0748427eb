/*
 * Holds a response with a status code, a message and a list of entries that each carry an id, an
 * image path and a name. Every text getter and setter replaces null with an empty string.
 */
package com.dalderen.lib_yyt_commonRes.base;

import java.util.ArrayList;
import java.util.List;

public class LeaderSchoolTypeBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    /**
     * Returns a new empty list when data is null, so an absent list iterates as empty; additions
     * to that returned list are not stored.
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

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private String id;
        private String imagePath;
        private String name;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getImagePath() {
            return imagePath == null ? "" : imagePath;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setId(String id) {
            this.id = id == null ? "" : id;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath == null ? "" : imagePath;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }
    }
}
