/*
 * Carries a status, a message and a flat list pairing each class id with its name.
 */
package com.dalderen.teacher.bean;

import java.util.List;

/**
 * The classes a teacher can open.
 */
public class ClassListBean {
    private String msg;
    private int status;
    private List<DataBean> data;
    public static class DataBean {
        /**
         * Stays 0 when absent, like any unset int field.
         */
        private int classId;
        private String className;

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }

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

    /**
     * Returns the list itself, not a copy, so editing it changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
