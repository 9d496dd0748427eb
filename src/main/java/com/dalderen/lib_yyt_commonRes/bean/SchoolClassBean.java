/*
 * Holds a status code, a message and a list of classes, where each class carries two lists of
 * another bean type plus unfold and click flags. Getters turn a null string into an empty string
 * and a null list into a fresh empty ArrayList, so readers never get null from them.
 */
package com.dalderen.lib_yyt_commonRes.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 幼儿园班级列表
 */
public class SchoolClassBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * When data is null, each call returns a new empty list that is not stored, so items added to
     * it are lost; call setData to attach a list that can be built up.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }


    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String className;
        private int schoolId;
        /**
         * Both flags start false and change only through setUnfold and setClick; nothing here
         * links one flag to the other.
         */
        private boolean isUnfold;
        private boolean isClick;
        private List<LinkmanClassBabyListBean.DataBean> list;
        private List<LinkmanClassBabyListBean.DataBean> babyList;

        public List<LinkmanClassBabyListBean.DataBean> getBabyList() {
            return babyList == null ? new ArrayList<>() : babyList;
        }

        public String getClassName() {
            return className == null ? "" : className;
        }

        public int getId() {
            return id;
        }


        public List<LinkmanClassBabyListBean.DataBean> getList() {
            return list == null ? new ArrayList<>() : list;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public boolean isClick() {
            return isClick;
        }

        public boolean isUnfold() {
            return isUnfold;
        }

        public void setBabyList(List<LinkmanClassBabyListBean.DataBean> babyList) {
            this.babyList = babyList;
        }

        /**
         * Null is stored as an empty string here, while setList and setBabyList keep null and
         * leave their getters to supply an empty list.
         */
        public void setClassName(String className) {
            this.className = className == null ? "" : className;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setList(List<LinkmanClassBabyListBean.DataBean> list) {
            this.list = list;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setUnfold(boolean unfold) {
            isUnfold = unfold;
        }
    }
}
