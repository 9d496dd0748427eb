/*
 * Holds a response whose data object carries one AccessToken string; getAccessToken and getMsg map
 * null to "", while getData returns null until setData runs.
 */
package com.dalderen.teacher.bean;

public class VideoTokenBean {

    /**
     * data : {"AccessToken":""}
     * msg :
     * status : 0
     */

    private DataBean data;
    private String msg;
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg == null?"":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null?"":msg ;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        /**
         * AccessToken :
         */

        private String AccessToken;

        /**
         * The field keeps the capitalized name of the sample key AccessToken; a token that was
         * never set reads as "".
         */
        public String getAccessToken() {
            return AccessToken==null?"":AccessToken;
        }

        public void setAccessToken(String AccessToken) {
            this.AccessToken = AccessToken == null?"" : AccessToken;
        }
    }
}
