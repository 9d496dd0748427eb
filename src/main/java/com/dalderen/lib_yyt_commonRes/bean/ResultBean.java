package com.dalderen.lib_yyt_commonRes.bean;

/**
 * The server's plain answer, filled by Gson: status (or code) 200 is success, 20011 a refused
 * login token, 500 a server error whose msg is shown; data is whatever the request returns.
 */
public class ResultBean {

    private int status;
    private int code;
    private String msg;
    private Object data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
