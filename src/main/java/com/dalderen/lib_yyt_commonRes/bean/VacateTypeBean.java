/*
 * Wraps an int status, a message and a list of DataBean entries, each pairing string type, key,
 * value and description fields with an int key, an Object deletion value and a boolean show flag.
 * String getters and getData put empty values in place of null, while the setters store their
 * arguments unchanged.
 */
package com.dalderen.lib_yyt_commonRes.bean;

import java.util.ArrayList;
import java.util.List;

public class VacateTypeBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        // When data is null, each call returns a new empty list that is not stored, so additions
        // to it are lost unless setData is called.
        return data == null ? new ArrayList<>() : data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The only constructors are the two declared here, so an entry cannot be created without
     * arguments.
     */
    public static class DataBean {

        private int dId;
        private String dType;
        private String dKey;
        private String dValue;
        private Object isDel;
        private boolean isShow;
        private int key;
        private String dDesc;

        /**
         * Sets only dValue and key, so getdKey, getdType and getdDesc return empty strings, getdId
         * returns 0 and isShow is false.
         */
        public DataBean(String dValue, int key) {
            this.dValue = dValue;
            this.key = key;
        }

        public Object getIsDel() {
            return isDel;
        }

        public int getKey() {
            return key;
        }

        public String getdDesc() {
            return dDesc == null ? "" : dDesc;
        }

        public int getdId() {
            return dId;
        }

        public String getdKey() {
            return dKey == null ? "" : dKey;
        }

        public String getdType() {
            return dType == null ? "" : dType;
        }

        public String getdValue() {
            return dValue == null ? "" : dValue;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setIsDel(Object isDel) {
            this.isDel = isDel;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setdDesc(String dDesc) {
            this.dDesc = dDesc;
        }

        public void setdId(int dId) {
            this.dId = dId;
        }

        public void setdKey(String dKey) {
            this.dKey = dKey;
        }

        public void setdType(String dType) {
            this.dType = dType;
        }

        public void setdValue(String dValue) {
            this.dValue = dValue;
        }

        /**
         * Sets the string key, value and description but leaves the int key at 0; for example, new
         * DataBean("a", "b", "c").getKey() returns 0 and isShow() returns false.
         */
        public DataBean(String dKey, String dValue, String dDesc) {
            this.dKey = dKey;
            this.dValue = dValue;
            this.dDesc = dDesc;
        }
    }
}
