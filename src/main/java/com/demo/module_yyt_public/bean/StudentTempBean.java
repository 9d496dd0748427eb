/*
 * Models a nested response: an outer envelope with code, status, msg and dataList, whose data is a
 * second envelope of the same shape, whose own data is a list of student entries with id, stuName,
 * classId and className. Inner getters swap null strings and a null list for empty values, so
 * reading stuName, className or the list never yields null. code and dataList are untyped Objects
 * and pass through unchanged.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

public class StudentTempBean {


    /**
     * Declared as Object, so whatever value was assigned is held and returned without conversion,
     * null included.
     */
    private Object code;
    private DataBeanX data;
    private Object dataList;
    private String msg;
    private int status;

    public Object getCode() {
        return code;
    }

    /**
     * Returns the inner envelope as stored, which may be null; only the inner list gets an empty
     * default.
     */
    public DataBeanX getData() {
        return data;
    }

    public Object getDataList() {
        return dataList;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setDataList(Object dataList) {
        this.dataList = dataList;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Repeats the outer envelope's fields one level down; its status and msg are separate values
     * from the outer ones.
     */
    public static class DataBeanX {

        private Object code;
        private List<DataBean> data;
        private Object dataList;
        private String msg;
        private int status;

        public Object getCode() {
            return code;
        }

        /**
         * Returns a fresh empty list when none is set, so adding to that result does not change
         * this object.
         */
        public List<DataBean> getData() {
            return data == null ? new ArrayList<>() : data;
        }

        public Object getDataList() {
            return dataList;
        }

        public String getMsg() {
            return msg == null ? "" : msg;
        }

        public int getStatus() {
            return status;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setDataList(Object dataList) {
            this.dataList = dataList;
        }

        public void setMsg(String msg) {
            this.msg = msg == null ? "" : msg;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class DataBean {
            private int classId;
            private String className;
            private int id;
            private String stuName;

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className == null ? "" : className;
            }

            public int getId() {
                return id;
            }

            public String getStuName() {
                return stuName == null ? "" : stuName;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public void setClassName(String className) {
                // Stores an empty string for null, matching the getter, so the field reads the
                // same whether it is set through here or left unset.
                this.className = className == null ? "" : className;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStuName(String stuName) {
                this.stuName = stuName == null ? "" : stuName;
            }
        }
    }
}
