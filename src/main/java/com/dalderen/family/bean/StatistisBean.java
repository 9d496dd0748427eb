/*
 * Holds a list response of per-user entries wrapped with message text and a status code; each
 * entry has a user id, login name, head picture text and an activeSum count. Getters return "" for
 * null strings and an empty list for null data, and the msg, loginName and headPic setters also
 * store "" for null.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class StatistisBean {

    private String msg;
    private int status;
    private List<DataBean> data;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        // The empty list is created new on each call and not stored, so anything added to it while
        // data is null is lost.
        return data == null ? new ArrayList<>() : data;
    }

    public void setMsg(String msg) {
        if (msg==null){
            msg="";
        }
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int userId;
        private String loginName;
        /**
         * The explicit 0 matches the int default, so an entry that was never given a count reads
         * 0.
         */
        private int activeSum=0;
        private String headPic;

        public int getUserId() {
            return userId;
        }

        public String getLoginName() {
            return loginName == null ? "" : loginName;
        }

        public int getActiveSum() {
            return activeSum;
        }

        public String getHeadPic() {
            return headPic == null ? "" : headPic;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setLoginName(String loginName) {
            if (loginName==null){
                loginName="";
            }

            this.loginName = loginName;
        }

        public void setActiveSum(int activeSum) {
            this.activeSum = activeSum;
        }

        public void setHeadPic(String headPic) {

            if (headPic==null){
                headPic="";
            }

            this.headPic = headPic;
        }
    }
}
