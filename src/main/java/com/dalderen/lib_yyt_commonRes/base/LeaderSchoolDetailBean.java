package com.dalderen.lib_yyt_commonRes.base;

/**
 * One course of the principal's school, filled by Gson: the text shown on its page.
 */
public class LeaderSchoolDetailBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
