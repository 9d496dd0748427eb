/*
 * Holds a response with a status, a message and a list of entries. Each entry has an int key, a
 * show flag and a group of d-prefixed string and int values. Entries have no no-argument
 * constructor: they are built from key, value and description strings or from a value and an int
 * id. Each d-prefixed field has two getter and setter pairs whose names differ only in case, and
 * the pairs treat null differently.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class VacateTypeBean {

    private String msg;
    private int status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return null == data ? new ArrayList<DataBean>() : data;
    }

    public String getMsg() {
        return null == msg ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * An int field apart from dKey: the three-argument constructor fills dKey, not this field,
         * so key stays 0 after that constructor.
         */
        private int key;

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        /**
         * Starts false, and neither constructor sets it.
         */
        private boolean isShow;

        /**
         * Leaves dType, dId and isDel unset, so dId reads 0 and getDType and getIsDel return null.
         */
        public DataBean(String key, String value, String desc) {


            dKey = key;
            dValue = value;
            dDesc = desc;
        }

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        /**
         * Leaves dKey, dDesc and dType null, so getDKey returns null while getdKey returns "".
         */
        public DataBean(String value, int id) {

            dValue = value;
            dId = id;
        }

        private String dType;
        private String dKey;
        private String dValue;
        private int dId;
        private String dDesc;
        private Object isDel;

        public String getDDesc() {
            // The upper-case D getters return the raw field, null included; the lower-case d
            // getters further down map null to "".
            return dDesc;
        }

        public int getDId() {
            return dId;
        }

        public String getDKey() {
            return dKey;
        }

        public String getDType() {
            return dType;
        }

        public String getDValue() {
            return dValue;
        }

        public Object getIsDel() {
            return isDel;
        }

        public String getdDesc() {
            return null == dDesc ? "" : dDesc;
        }

        public int getdId() {
            return dId;
        }

        public String getdKey() {
            return null == dKey ? "" : dKey;
        }

        public String getdType() {
            return null == dType ? "" : dType;
        }

        public String getdValue() {
            return null == dValue ? "" : dValue;
        }

        public void setDDesc(String dDesc) {
            this.dDesc = dDesc;
        }

        public void setDId(int dId) {
            this.dId = dId;
        }

        public void setDKey(String dKey) {
            this.dKey = dKey;
        }

        public void setDType(String dType) {
            this.dType = dType;
        }

        public void setDValue(String dValue) {
            this.dValue = dValue;
        }

        public void setIsDel(Object isDel) {
            this.isDel = isDel;
        }

        public void setdDesc(String dDesc) {
            // The lower-case d setters store "" for null, while the upper-case D setters store
            // null as given; either way getdDesc reads "".
            this.dDesc = null == dDesc ? "" : dDesc;
        }

        public void setdId(int dId) {
            this.dId = dId;
        }

        public void setdKey(String dKey) {
            this.dKey = null == dKey ? "" : dKey;
        }

        public void setdType(String dType) {
            this.dType = null == dType ? "" : dType;
        }

        public void setdValue(String dValue) {
            this.dValue = null == dValue ? "" : dValue;
        }
    }
}
