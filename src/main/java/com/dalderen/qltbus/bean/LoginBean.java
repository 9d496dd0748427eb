/*
 * Holds a response with an int status, a message and a DataBean carrying a token string and an int
 * user id; msg and token read as "" when null, while data itself may be null and must be checked
 * first.
 */
package com.dalderen.qltbus.bean;

public class LoginBean {

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        private String token;
        private int userId;

        public String getToken() {
            // setToken(null) stores "" and this getter never returns null; userId reads 0 when
            // never set.
            return token == null ? "" : token;
        }

        public void setToken(String token) {
            this.token = token == null ? "" : token;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
