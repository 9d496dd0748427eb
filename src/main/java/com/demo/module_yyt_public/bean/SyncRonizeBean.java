/*
 * Models a two-level response envelope: outer code, status, msg and dataList, a nested envelope of
 * the same shape, and inside that a single record holding a string id and a list of strings.
 * Unlike the neighbouring beans, no getter or setter here replaces null, so every string, object
 * and list may come back null, and callers must check.
 */
package com.demo.module_yyt_public.bean;

import java.util.List;

public class SyncRonizeBean {
    private Object code;
    private DataBeanX data;
    private Object dataList;
    private String msg;
    private int status;

    public Object getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public Object getDataList() {
        return dataList;
    }

    /**
     * Returns msg as stored; a null is not turned into an empty string.
     */
    public String getMsg() {
        return msg;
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
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBeanX {
        private Object code;
        private DataBean data;
        private Object dataList;
        private String msg;
        private int status;

        public Object getCode() {
            return code;
        }

        /**
         * Holds a single record rather than a list, and stays null if never set.
         */
        public DataBean getData() {
            return data;
        }

        public Object getDataList() {
            return dataList;
        }

        public String getMsg() {
            return msg;
        }

        public int getStatus() {
            return status;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setDataList(Object dataList) {
            this.dataList = dataList;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * The field and accessor names use non-ASCII identifiers, which Java permits; any code
         * that binds to them by name must use the same spelling.
         */
        public static class DataBean {

            private String 学生id;
            private List<String> 提示;

            public String get学生id() {
                return 学生id;
            }

            /**
             * Returns the held list itself, null included, so the caller shares that list with
             * this object.
             */
            public List<String> get提示() {
                return 提示;
            }

            public void set学生id(String 学生id) {
                this.学生id = 学生id;
            }

            public void set提示(List<String> 提示) {
                this.提示 = 提示;
            }
        }
    }
}
