/*
 * Holds a single int data value beside a message and an int status, and getMsg never returns null
 * because both its getter and its setter turn null into "".
 */
package com.demo.module_yyt_public.bean;

public class OlderStatusBean {


    private int data;
    private String msg;
    private int status;

    public int getData() {
        return data;
    }

    public String getMsg() {
        return msg==null ? "":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg==null ? "":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
