package com.demo.module_yyt_public.bean;

/**
 * The status/msg answer of a call that returns no data.
 */
public class StatusBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }
}
