package com.dalderen.lib_yyt_commonRes.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The children of one class in the teacher's contacts, filled by Gson from the server answer.
 */
public class LinkmanClassBabyListBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    /**
     * An answer without data reads as an empty list.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class DataBean {
        private int id;
        private int stuId;
        private String stuName;
        private String photoPath;

        public int getId() {
            return id;
        }

        public int getStuId() {
            return stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public String getPhotoPath() {
            return photoPath;
        }
    }
}
