/*
 * Holds a message, a status number and a list of chat-pair entries. Each entry carries an id, a
 * read flag, and a sending side and a receiving side, each with its own id, uid, user and picture
 * strings. Setters store values exactly as given, nulls included. The getters turn a null String
 * into "" and a null list into an empty one, so callers can read any field without null checks.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class HxChatListBean {
    private String msg;
    private int status;
    /**
     * May be null until setData is called; getData hides that case from callers.
     */
    private List<DataBean> data;

    /**
     * When the field is null, a new empty ArrayList is made on every call and is not kept, so
     * items added to it are lost. A non-null list is returned itself, so changes to it change this
     * bean.
     */
    public List<DataBean> getData() {
        if(data==null)
            return new ArrayList<>();
        return data;
    }

    public String getMsg() {
        if(msg==null)
            return "";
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
        private int connectId;
        /**
         * The field is named isRead, but its accessors are isRead() and setRead(), so by JavaBeans
         * naming the property they expose is called read.
         */
        private boolean isRead;
        private String receiveHxId;
        private String receivePic;
        /**
         * Ints left unset read as 0, so a uid of 0 cannot be told apart from a missing one.
         */
        private int receiveUid;
        private String receiveUser;
        private String sendHxId;
        private String sendPic;
        private int sendUid;
        private String sendUser;

        public int getConnectId() {
            return connectId;
        }

        public String getReceiveHxId() {
            if(receiveHxId==null)
                return "";
            return receiveHxId;
        }

        public String getReceivePic() {
            if(receivePic==null)
                return "";
            return receivePic;
        }

        public int getReceiveUid() {
            return receiveUid;
        }

        public String getReceiveUser() {
            if(receiveUser==null)
                return "";
            return receiveUser;
        }

        public String getSendHxId() {
            if(sendHxId==null)
                return "";
            return sendHxId;
        }

        public String getSendPic() {
            if(sendPic==null)
                return "";
            return sendPic;
        }

        public int getSendUid() {
            return sendUid;
        }

        public String getSendUser() {
            if(sendUser==null)
                return "";
            return sendUser;
        }

        public boolean isRead() {
            return isRead;
        }

        public void setConnectId(int connectId) {
            this.connectId = connectId;
        }

        public void setRead(boolean read) {
            isRead = read;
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
    }
}
