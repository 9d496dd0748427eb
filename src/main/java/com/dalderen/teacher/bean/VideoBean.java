/*
 * Holds a response whose data is a list of DataBean entries. Each entry has cameraName,
 * channelName, channelNo, device_id, ezopen, picUrl and status as Strings, plus id, isEncrypt and
 * videoLevel as ints. getData never returns null, because it falls back to a fresh empty list.
 * Every String getter and setter in both classes maps null to "".
 */
package com.dalderen.teacher.bean;

import java.util.ArrayList;
import java.util.List;

public class VideoBean {

    /**
     * data : [{"cameraName":"","channelName":"","channelNo":"","device_id":"","ezopen":"","id":0,"isEncrypt":0,"picUrl":"","status":"","videoLevel":0}]
     * msg :
     * status : 0
     */

    private List<DataBean> data;
    private String msg;
    private int status;

    /**
     * The empty list is new on each call and is not stored, so items added to it are lost; a list
     * must go through setData to stay with the bean. setData itself stores null as given.
     */
    public List<DataBean> getData() {
        return data==null?new ArrayList<>():data;
    }

    public String getMsg() {
        return msg==null?"":msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg==null?"":msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One entry of data; String members read and write "" for null, while id, isEncrypt and
     * videoLevel are ints that default to 0.
     */
    public static class DataBean {
        /**
         * cameraName :
         * channelName :
         * channelNo :
         * device_id :
         * ezopen :
         * id : 0
         * isEncrypt : 0
         * picUrl :
         * status :
         * videoLevel : 0
         */

        private String cameraName;
        private String channelName;
        private String channelNo;
        private String device_id;
        private String ezopen;
        private int id;
        private int isEncrypt;
        private String picUrl;
        private String status;
        private int videoLevel;

        public String getCameraName() {
            return cameraName==null?"":cameraName;
        }

        public String getChannelName() {
            return channelName==null?"":channelName;
        }

        public String getChannelNo() {
            return channelNo==null?"":channelNo;
        }

        public String getDevice_id() {
            return device_id==null?"":device_id;
        }

        public String getEzopen() {
            return ezopen==null?"":ezopen;
        }

        public int getId() {
            return id;
        }

        public int getIsEncrypt() {
            return isEncrypt;
        }

        public String getPicUrl() {
            return picUrl==null?"":picUrl;
        }

        /**
         * status here is a String, unlike the int status of the enclosing response, so the two
         * cannot be compared directly.
         */
        public String getStatus() {
            return status==null?"":status;
        }

        public int getVideoLevel() {
            return videoLevel;
        }

        public void setCameraName(String cameraName) {
            this.cameraName = cameraName==null?"":cameraName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName==null?"":channelName;
        }

        public void setChannelNo(String channelNo) {
            this.channelNo = channelNo==null?"":channelNo;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id==null?"":device_id;
        }

        public void setEzopen(String ezopen) {
            this.ezopen = ezopen==null?"":ezopen;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsEncrypt(int isEncrypt) {
            this.isEncrypt = isEncrypt;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl==null?"":picUrl;
        }

        public void setStatus(String status) {
            this.status = status==null?"":status;
        }

        public void setVideoLevel(int videoLevel) {
            this.videoLevel = videoLevel;
        }
    }
}
