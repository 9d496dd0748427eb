package com.dalderen.teacher.bean;

/**
 * The answer to adding a sentiment-monitoring key word.
 */
public class AddKeyWordBean {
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
