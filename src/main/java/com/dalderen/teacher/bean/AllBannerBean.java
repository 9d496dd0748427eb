/*
 * Wraps a status, a message and a list of banners whose fields all come from BannerBean.
 */
package com.dalderen.teacher.bean;

import java.util.List;
import com.dalderen.lib_yyt_commonRes.bean.BannerBean;

/**
 * The garden-assistant banners.
 */
public class AllBannerBean {
    private String msg;
    private int status;
    private List<DataBean> data;
    /**
     * Adds no members; it only gives the list an element type nested in this class.
     */
    public static class DataBean extends BannerBean {
    }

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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
