/*
 * Holds a response made of an int status, a message and a list of typed records, each with ids, a
 * type name, a creation time, a delete flag and an Object user id. Reads of the message and the
 * list never return null: a null field becomes an empty string or a new empty list. Setters store
 * what they are given, null included.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class TalmeLioFileBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        // The empty list built here is not stored back into the field, so adding to it leaves the
        // bean unchanged; call setData to keep a list.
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

        private int createPeople;
        private String createTime;
        private int isDel;
        private int kindergartenId;
        private int typeId;
        private String typeName;
        /**
         * Typed as Object, so getUserId returns whatever was stored, null included, with no
         * empty-value default.
         */
        private Object userId;

        public int getCreatePeople() {
            return createPeople;
        }

        public String getCreateTime() {
            return null == createTime ? "" : createTime;
        }

        public int getIsDel() {
            return isDel;
        }

        public int getKindergartenId() {
            return kindergartenId;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return null == typeName ? "" : typeName;
        }

        public Object getUserId() {
            return userId;
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setKindergartenId(int kindergartenId) {
            this.kindergartenId = kindergartenId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }
    }
}
