package com.dalderen.lib_yyt_commonRes.bean;

import java.util.List;

/**
 * The upload service's answer, filled by Gson: status 200 with one entry per stored file.
 */
public class UpLoadImgBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String fileName;

        public String getUrl() {
            return url;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
