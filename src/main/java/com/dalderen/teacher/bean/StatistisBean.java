/*
 * Carries a list of per-user entries, each with a user id, login name, head picture string and an
 * activeSum count, together with a message and a status code. getData and every string getter
 * replace null with an empty list or an empty string, so callers can read fields directly. The int
 * fields read 0 when never set.
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class StatistisBean {
    private String msg;
    private int status;
    private List<DataBean> data;

    /**
     * The fallback list is built anew on each call and never stored, so two calls on an unset bean
     * return two different empty lists.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private int activeSum;
        private String headPic;
        private String loginName;
        private int userId;

        public int getActiveSum() {
            return activeSum;
        }

        public String getHeadPic() {
            return headPic == null ? "" : headPic;
        }

        public String getLoginName() {
            return loginName == null ? "" : loginName;
        }

        public int getUserId() {
            return userId;
        }

        public void setActiveSum(int activeSum) {
            this.activeSum = activeSum;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic == null ? "" : headPic;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName == null ? "" : loginName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
