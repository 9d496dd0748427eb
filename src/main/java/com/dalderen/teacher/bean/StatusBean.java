package com.dalderen.teacher.bean;

/**
 * The status/msg answer of a call that returns no data.
 */
public class StatusBean {
    private String msg;
    private int status;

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
}
