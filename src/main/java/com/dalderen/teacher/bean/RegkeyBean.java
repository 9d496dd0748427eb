/*
 * Holds a msg string, an int status and a DataBean with two strings, a key and a timeout. The
 * timeout is stored as unparsed text, so any check against the current time has to parse it first;
 * both values, and data itself, are null until set.
 */
package com.dalderen.teacher.bean;

/**
 * The invitation key of the school and when it runs out.
 */
public class RegkeyBean {
    private String msg;
    private int status;
    private DataBean data;
    public static class DataBean {
        private String key;
        private String timeout;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getTimeout() {
            return timeout;
        }

        public void setTimeout(String timeout) {
            this.timeout = timeout;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
