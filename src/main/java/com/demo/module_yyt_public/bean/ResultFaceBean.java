package com.demo.module_yyt_public.bean;

/**
 * Answer of saving a student's face: data is the id of the face record.
 */
public class ResultFaceBean {
    private int status;
    private String msg;
    private int data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getData() {
        return data;
    }
}
