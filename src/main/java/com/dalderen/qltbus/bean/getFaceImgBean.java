package com.dalderen.qltbus.bean;

/**
 * The face photo the server holds for a rider (a teacher or a child): its status, message and the
 * image's address.
 */
public class getFaceImgBean {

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

        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }
    }
}
