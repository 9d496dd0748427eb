/*
 * Wraps a response with a status code, a message and a list of DataBean rows. Each row pairs a
 * send side and a receive side, each with its own Hx id, picture, uid and user name, plus a
 * connectId and a read flag. Accessors pass values through unchanged, so the list and any string
 * may be null.
 */
package com.dalderen.teacher.bean;

import java.util.List;

public class HxChatListBean {

    private List<DataBean> data;
    private String msg;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {

        /**
         * connectId and the two uids are ints and read 0 when unset, while the string fields read
         * null.
         */
        private int connectId;
        private String receiveHxId;
        private String receivePic;
        private int receiveUid;
        private String receiveUser;
        /**
         * The send fields mirror the receive fields one to one; which side a value belongs to
         * depends only on which setter was used.
         */
        private String sendHxId;
        private String sendPic;
        private int sendUid;
        private String sendUser;
        /**
         * By JavaBeans naming, isRead() and setRead(boolean) describe a property called read
         * rather than isRead, while the field itself is named isRead; the flag is false until set.
         */
        private boolean isRead;

        public int getConnectId() {
            return connectId;
        }

        public String getReceiveHxId() {
            return receiveHxId;
        }

        public String getReceivePic() {
            return receivePic;
        }

        public int getReceiveUid() {
            return receiveUid;
        }

        public String getReceiveUser() {
            return receiveUser;
        }

        public String getSendHxId() {
            return sendHxId;
        }

        public String getSendPic() {
            return sendPic;
        }

        public int getSendUid() {
            return sendUid;
        }

        public String getSendUser() {
            return sendUser;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setConnectId(int connectId) {
            this.connectId = connectId;
        }

        public void setReceiveHxId(String receiveHxId) {
            this.receiveHxId = receiveHxId;
        }

        public void setReceivePic(String receivePic) {
            this.receivePic = receivePic;
        }

        public void setReceiveUid(int receiveUid) {
            this.receiveUid = receiveUid;
        }

        public void setReceiveUser(String receiveUser) {
            this.receiveUser = receiveUser;
        }

        public void setSendHxId(String sendHxId) {
            this.sendHxId = sendHxId;
        }

        public void setSendPic(String sendPic) {
            this.sendPic = sendPic;
        }

        public void setSendUid(int sendUid) {
            this.sendUid = sendUid;
        }

        public void setSendUser(String sendUser) {
            this.sendUser = sendUser;
        }

        public void setRead(boolean read) {
            isRead = read;
        }
    }
}
