/*
 * Maps an answer whose data is a plain list of PerformanceDetailsBean records rather than a page
 * wrapper. getData returns a new empty list when data is null, and getMsg returns "" for a null
 * message.
 */
package com.demo.module_yyt_public.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A family's performance records still waiting for its reply.
 */
public class RefundFamilyListBean {
    private int status;
    private String msg;
    private List<PerformanceDetailsBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public List<PerformanceDetailsBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
