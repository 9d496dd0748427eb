/*
 * Holds a response with a status, a message and a list of entries. Each entry has camera and
 * channel name strings, a device id, an ezopen string, a picture URL, a status string and int id,
 * encryption and level fields. The message and list getters, and every String getter of an entry,
 * turn null into an empty string or a new empty list, while setters store what they get.
 */
package com.dalderen.family.bean;

import java.util.ArrayList;
import java.util.List;

public class VideoBean {

    private String msg;
    private int status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        // The new empty list is not kept in the field, so additions to it do not reach the bean;
        // setData keeps a list.
        return null == data ? new ArrayList<DataBean>() : data;
    }

    public String getMsg() {
        return null == msg ? "" : msg;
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

        private String cameraName;
        private String channelName;
        /**
         * Held as a String, not an int, so it is returned as the stored text with no number
         * parsing.
         */
        private String channelNo;
        private String device_id;
        private String ezopen;
        private int id;
        /**
         * Int fields read 0 until set, so isEncrypt and videoLevel default to 0.
         */
        private int isEncrypt;
        private String picUrl;
        /**
         * A String here, unlike the int status of the outer response, so it reads "" when unset
         * rather than 0.
         */
        private String status;
        private int videoLevel;

        public String getCameraName() {
            return null == cameraName ? "" : cameraName;
        }

        public String getChannelName() {
            return null == channelName ? "" : channelName;
        }

        public String getChannelNo() {
            return null == channelNo ? "" : channelNo;
        }

        public String getDevice_id() {
            return null == device_id ? "" : device_id;
        }

        public String getEzopen() {
            return null == ezopen ? "" : ezopen;
        }

        public int getId() {
            return id;
        }

        public int getIsEncrypt() {
            return isEncrypt;
        }

        public String getPicUrl() {
            return null == picUrl ? "" : picUrl;
        }

        public String getStatus() {
            return null == status ? "" : status;
        }

        public int getVideoLevel() {
            return videoLevel;
        }

        public void setCameraName(String cameraName) {
            this.cameraName = cameraName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setChannelNo(String channelNo) {
            this.channelNo = channelNo;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public void setEzopen(String ezopen) {
            this.ezopen = ezopen;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsEncrypt(int isEncrypt) {
            this.isEncrypt = isEncrypt;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVideoLevel(int videoLevel) {
            this.videoLevel = videoLevel;
        }
    }
}
