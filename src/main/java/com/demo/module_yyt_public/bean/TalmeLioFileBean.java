/*
 * Models a response holding status, message and a list of type entries, each with typeId,
 * typeName, createPeople, createTime, kindergartenId, isDel and an untyped userId. Getters return
 * empty strings and an empty list in place of null, and the string setters store an empty string
 * for null.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class TalmeLioFileBean {

    private String msg;
    private int status;
    /**
     * May be null until set; getData covers that case.
     */
    private List<DataBean> data;

    /**
     * A null list yields a new empty ArrayList on each call, so items added to that result are
     * dropped; setData stores the given list itself.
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

        private int createPeople;
        private String createTime;
        private int isDel;
        private int kindergartenId;
        private int typeId;
        private String typeName;
        /**
         * Declared as Object, so it holds any assigned value, and getUserId returns it unchanged,
         * possibly null.
         */
        private Object userId;

        public int getCreatePeople() {
            return createPeople;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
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
            return typeName == null ? "" : typeName;
        }

        public Object getUserId() {
            return userId;
        }

        public void setCreatePeople(int createPeople) {
            this.createPeople = createPeople;
        }

        /**
         * Null becomes an empty string, so the field and getCreateTime agree.
         */
        public void setCreateTime(String createTime) {
            this.createTime = createTime == null ? "" : createTime;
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
            this.typeName = typeName == null ? "" : typeName;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }
    }
}
