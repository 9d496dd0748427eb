/*
 * Wraps a SubmitUserMsgPostJson payload with a message and an int status, and turns a null message
 * into an empty string on both read and write.
 */
package com.demo.module_yyt_public.bean.scholarchives;

import com.demo.module_yyt_public.bean.post.SubmitUserMsgPostJson;

public class PartInfoBean {

    private SubmitUserMsgPostJson data;
    private String msg;
    private int status;

    public SubmitUserMsgPostJson getData() {
        return data;
    }

    public String getMsg() {
        // A message never set reads back as "", so callers can use it without a null check.
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(SubmitUserMsgPostJson data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
