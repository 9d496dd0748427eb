package com.dalderen.family.bean;

/**
 * The answer to a submitted leave request: status 200 when the server took it.
 */
public class SubmitApprovalBean {

    private int status;
    private String msg;
    private Object data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public Object getData() {
        return data;
    }
}
