/*
 * Holds a status code, a message and a list of class entries, each with a name, id, school id, two
 * lists of LinkmanClassBabyListBean.DataBean and three boolean flags. No getter replaces null, so
 * msg, data, className, list and babyList come back as null when never set, and callers must check
 * them.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class SchoolClassBean {

    private String msg;
    private int status;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String className;
        /**
         * id and schoolId are ints and read as 0 when unset.
         */
        private int id;
        /**
         * The three flags start false and change only through their setters; nothing here links
         * isUnfold, isUnfold1 and isClick to each other or to the lists.
         */
        private boolean isUnfold;
        private int schoolId;
        /**
         * list and babyList have the same element type but are separate fields with separate
         * accessors; setting one leaves the other untouched.
         */
        private List<LinkmanClassBabyListBean.DataBean> list;
        private List<LinkmanClassBabyListBean.DataBean> babyList;
        private boolean isClick;
        private boolean isUnfold1;//展开学生列表角标

        public boolean isUnfold1() {
            return isUnfold1;
        }

        public void setUnfold1(boolean unfold) {
            isUnfold1 = unfold;
        }

        public List<LinkmanClassBabyListBean.DataBean> getBabyList() {
            return babyList;
        }

        public void setBabyList(List<LinkmanClassBabyListBean.DataBean> babyList) {
            this.babyList = babyList;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isUnfold() {
            return isUnfold;
        }

        public void setUnfold(boolean unfold) {
            isUnfold = unfold;
        }

        public List<LinkmanClassBabyListBean.DataBean> getList() {
            return list;
        }

        public void setList(List<LinkmanClassBabyListBean.DataBean> list) {
            this.list = list;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }
    }
}
