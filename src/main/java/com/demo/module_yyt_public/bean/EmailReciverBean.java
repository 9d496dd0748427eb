/*
 * Holds a status, a msg and a list of recipients, each with headPic, userId, loginName, sendStuId
 * and a flag read by isCick. Only setHeadPic turns null into "". Every other getter returns its
 * field as stored.
 */
package com.demo.module_yyt_public.bean;

import java.util.List;

public class EmailReciverBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        // No empty-list fallback here: returns null when data was never set.
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String headPic;//头像
        private int userId;//用户id
        private String loginName;//名称
        private int sendStuId;//学生id
        /**
         * Read by isCick and set by setCick, so under JavaBeans naming the property is cick, not
         * the field name.
         */
        private boolean isCick;

        public String getHeadPic() {
            return headPic;
        }

        public int getUserId() {
            return userId;
        }

        public String getLoginName() {
            return loginName;
        }

        public int getSendStuId() {
            return sendStuId;
        }

        public boolean isCick() {
            return isCick;
        }

        public void setHeadPic(String headPic) {
            // The only setter in this class that turns null into ""; the getter still returns the
            // field raw.
            this.headPic = headPic==null?"":headPic;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setSendStuId(int sendStuId) {
            this.sendStuId = sendStuId;
        }

        public void setCick(boolean cick) {
            isCick = cick;
        }
    }
}
